/*
 * Sets the Firebase Analytics user id to the stored customer id; a null context skips the call, so
 * no user id is set.
 */
package app.data2

import android.content.Context
import app.prefs.UserPrefs
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

class AnalyticsTracker @Inject constructor(
        private val valbenexPreferences: UserPrefs
) {
    fun setAnalyticsUser(context: Context?) {
        context?.let {
            FirebaseAnalytics.getInstance(it).setUserId(valbenexPreferences.customerId)
        }
    }
}
