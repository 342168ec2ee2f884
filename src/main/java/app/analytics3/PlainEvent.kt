/*
 * BaseEvent with no extra state, built from a name and an optional bundle.
 */
package app.analytics3

import android.os.Bundle

class PlainEvent(event: EventName, bunddle:Bundle? = null): BaseEvent(event, bunddle)
