/*
 * Carries one job type entry's display name, image URL, type key and sort order.
 */
package com.valbenex.app.dashboard.model

import androidx.annotation.Keep

@Keep
data class FirebaseJobType(val displayName: String, val imageUrl: String, val jobType: String, val order: Int)
