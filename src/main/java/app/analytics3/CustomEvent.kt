/*
 * Event whose optional customName, when set, replaces its name when logged.
 */
package app.analytics3

import android.os.Bundle

class CustomEvent(name: EventName, bundle: Bundle? = null) :BaseEvent(name, bundle) {
     var customName : String? = null
 }
