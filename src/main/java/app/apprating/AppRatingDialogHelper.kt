/*
 * Decides from counters stored in UserPrefs whether the app-rating prompt may appear, and updates
 * those counters when it does. shouldShowPrompt only reads the last-seen timestamp, the shown
 * count and the placed job count. recordLaunch writes the timestamp and count, so a caller checks
 * first and records once the prompt is actually displayed. Both methods compare calendar years
 * taken from the default Calendar.
 */
package app.apprating

import javax.inject.Inject
import app.prefs.UserPrefs
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AppRatingDialogHelper @Inject constructor(
    private val preferences: UserPrefs
) {
    // Shown after more than one job, at most once per 30 days, and twice a year unless the year changed.
    fun shouldShowPrompt(): Boolean {
        if (preferences.placedJobCount > 1) {
            val c = Calendar.getInstance()
            // A zero timestamp means nothing was ever recorded, so the prompt is allowed whatever
            // the shown count is.
            if (preferences.lastRatingDialogSeenTime == 0L) {
                return true
            }
            c.timeInMillis = preferences.lastRatingDialogSeenTime
            val lastSeenYear: Int = c.get(Calendar.YEAR)
            val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)
            // toDays truncates, so 30 days and 23 hours gives 30, which fails the > 30 test below.
            val diffInDays: Long = TimeUnit.MILLISECONDS.toDays(
                System.currentTimeMillis() - preferences.lastRatingDialogSeenTime
            )
            // Example: last seen 40 days ago in the same year with count 2 gives false, and with
            // count 1 gives true. Last seen in the previous year gives true even with count 2.
            return if (diffInDays > 30 && (currentYear > lastSeenYear || preferences.ratingDialogShownCount < 2)) {
                true
            } else false
        } else {
            return false
        }
    }

    fun recordLaunch() {
        if (preferences.lastRatingDialogSeenTime == 0L) {
            preferences.lastRatingDialogSeenTime = System.currentTimeMillis()
            preferences.ratingDialogShownCount = preferences.ratingDialogShownCount + 1
        } else {
            val c = Calendar.getInstance()
            c.timeInMillis = preferences.lastRatingDialogSeenTime
            val lastSeenYear: Int = c.get(Calendar.YEAR)
            val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)
            if (currentYear == lastSeenYear) {
                preferences.lastRatingDialogSeenTime = System.currentTimeMillis()
                preferences.ratingDialogShownCount = preferences.ratingDialogShownCount + 1
            } else if (currentYear > lastSeenYear) {
                preferences.lastRatingDialogSeenTime = System.currentTimeMillis()
                // A new year restarts the count at one instead of incrementing it.
                preferences.ratingDialogShownCount = 1
            }
        }
    }
}
