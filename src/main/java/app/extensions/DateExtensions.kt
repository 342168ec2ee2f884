/*
 * Turns epoch-millisecond timestamps into text: a pattern-based English date in the device time
 * zone, or a coarse age measured against the current clock.
 */
package app.extensions

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

fun formatDate(timestamp: Long, dateFormat: String): String {
    val formatter: DateFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp
    return formatter.format(calendar.time)
}

fun timeAgo(timestamp: Long): String {

    val difference = (System.currentTimeMillis() - timestamp)

    val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(difference)
    val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(difference)
    val hours: Long = TimeUnit.MILLISECONDS.toHours(difference)
    val days: Long = TimeUnit.MILLISECONDS.toDays(difference)

    return when {
        // Each unit truncates and the first matching bound wins: a 90,000 ms difference gives 90
        // secs and 1 min, so "1 mins ago"; anything under 1,000 ms gives "just now".
        seconds.toInt() == 0 -> "just now"
        seconds < 60 -> "$seconds secs ago"
        minutes < 60 -> "$minutes mins ago"
        hours < 24 -> "$hours hours ago"
        else -> "$days days ago"
    }
}
