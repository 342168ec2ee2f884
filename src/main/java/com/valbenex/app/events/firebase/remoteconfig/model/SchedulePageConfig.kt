/*
 * Holds the header and description text parsed per service type. @Keep preserves the field names
 * that Gson maps.
 */
package com.valbenex.app.events.firebase.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class SchedulePageConfig(
    val header: String,
    val description: String
)
