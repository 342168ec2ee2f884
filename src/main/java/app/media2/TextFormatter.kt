package app.media2

import android.os.Build
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Base64
import android.util.Patterns
import java.text.SimpleDateFormat
import java.util.Locale

/** Text helpers for labels: HTML rendering, masked card numbers, email checks, encodings. */
object TextFormatter {

/** Base64-encode a string without line wrapping/inserting `\n`. */
fun toBase64(s: String): String {
    val bytes = s.toByteArray(Charsets.UTF_8)
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}

    /** Render HTML into a SpannableString, or "None" when there is no text. */
    fun format(html: String?): SpannableString {
        // Both null and "" give the literal text "None", never an empty span.
        if (html.isNullOrEmpty()) return SpannableString("None")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY keeps the same output as the older one-argument call.
            SpannableString(android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY))
        } else {
            @Suppress("DEPRECATION")
            SpannableString(android.text.Html.fromHtml(html))
        }
    }

/** Mask a card number like XXXX XXXX XXXX 1234 (last4 is kept, rest masked). */
    fun formatLastFour(last4: String): String {
        // Keeps only the last four characters, e.g. "4111111111111234" gives "XXXX XXXX XXXX
        // 1234"; shorter input is kept whole.
        val tail = if (last4.length >= 4) last4.substring(last4.length - 4) else last4
        return "XXXX XXXX XXXX $tail"
    }

/** Simple email check using Android Patterns. */
fun isValidEmail(email: String?): Boolean {
    return !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

    /** Same as [format]. */
    fun toSpannable(html: String?): SpannableString = format(html)

    /** Same as [format]. */
    fun fromHtml(html: String?): SpannableString = format(html)

    /** Same as [formatLastFour]. */
    fun formatLast4(last4: String): String = formatLastFour(last4)

    /** Epoch millis of a date like "EEEE MMMM d, yyyy"; see [parseDateToMillis]. */
    fun parseToMillis(input: String): Long? = parseDateToMillis(input)

    /** Same as [parseToMillis]. */
    fun parseLong(input: String): Long? = parseDateToMillis(input)
}

/** This HTML text rendered for a TextView, as [TextFormatter.format] does. */
fun String?.toFormattedText(): SpannableString = TextFormatter.format(this)

/** Remove any non-digit characters (e.g., spaces, slashes). */
fun digitsOnly(s: String): String = s.replace(Regex("[^0-9]"), "")

/** Parse a date like "EEEE MMMM d, yyyy" to epoch millis. */
fun parseDateToMillis(input: String): Long? {
    // Day and month names must be in the device language; unparseable input throws ParseException.
    val format = SimpleDateFormat("EEEE MMMM d, yyyy", Locale.getDefault())
    val date = format.parse(input) ?: return null
    return date.time
}

/** Create an underlined SpannableString. */
fun underline(text: String?): SpannableString {
    if (text.isNullOrEmpty()) return SpannableString("")
    val ss = SpannableString(text)
    ss.setSpan(UnderlineSpan(), 0, ss.length, 0)
    return ss
}
