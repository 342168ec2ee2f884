package app.media2

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * DateFormatter - date formatting helpers using the default locale.
 */
object DateFormatter {

    /**
     * Format date as MM/dd/yy.
     * Example: "01/15/24"
     */
    @JvmStatic
    fun formatShortDate(timestamp: Long, timeZone: String?): String {
        // A new SimpleDateFormat is created per call because instances are not thread-safe. The
        // pattern is fixed, but Locale.getDefault decides month names, weekday names and the AM/PM
        // marker.
        val formatter = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
        // A null timeZone keeps the device default zone. TimeZone.getTimeZone returns GMT for an
        // unknown ID rather than null, so a misspelled ID formats in GMT.
        timeZone?.let {
            val tz = TimeZone.getTimeZone(it)
            if (tz != null) {
                formatter.timeZone = tz
            }
        }
        // The Long is read as epoch milliseconds: 0 with "UTC" gives "01/01/70".
        return formatter.format(timestamp)
    }

    /**
     * Format date as EEEE, MMMM d, yyyy for full display.
     * Example: "Monday, January 15, 2024"
     */
    @JvmStatic
    fun formatLongDate(timestamp: Long, timeZone: String?): String {
        val formatter = SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault())
        timeZone?.let {
            val tz = TimeZone.getTimeZone(it)
            if (tz != null) {
                formatter.timeZone = tz
            }
        }
        return formatter.format(timestamp)
    }

    /**
     * Format date as EEEE MM/dd (weekday + short date).
     * Example: "Monday 01/15"
     */
    @JvmStatic
    fun formatWeekdayDate(timestamp: Long): String {
        // This always uses the device default zone, as do the other methods without a timeZone
        // parameter.
        return SimpleDateFormat("EEEE MM/dd", Locale.getDefault()).format(timestamp)
    }

    /**
     * Format time as hh:mm aaa.
     * Example: "10:30 AM"
     */
    @JvmStatic
    fun formatTime(timestamp: Long): String {
        // hh runs from 1 to 12, so midnight prints as "12:00 AM" in an English locale.
        return SimpleDateFormat("hh:mm aaa", Locale.getDefault()).format(timestamp)
    }

    /**
     * Format date as MM/dd/yyyy (with slashes).
     * Example: "01/15/2024"
     */
    @JvmStatic
    fun formatDateSlash(timestamp: Long): String {
        return SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(timestamp)
    }

    /**
     * Format date and time as MM-dd-yyyy hh:mm a.
     * Example: "01-15-2024 10:30 AM"
     */
    @JvmStatic
    fun formatDateTime(timestamp: Long, timeZone: String?): String {
        val formatter = SimpleDateFormat("MM-dd-yyyy hh:mm a", Locale.getDefault())
        timeZone?.let {
            val tz = TimeZone.getTimeZone(it)
            if (tz != null) {
                formatter.timeZone = tz
            }
        }
        return formatter.format(timestamp)
    }
}
