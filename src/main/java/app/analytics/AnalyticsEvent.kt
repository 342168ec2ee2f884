/*
 * Pairs an event name with an optional Bundle of parameters.
 */
package app.analytics

import android.os.Bundle

class AnalyticsEvent constructor(
    val eventName: String,
    val params: Bundle?
)
