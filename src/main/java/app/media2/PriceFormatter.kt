package app.media2

import java.text.NumberFormat

/**
 * Formats a monetary value as a dollar string with a leading '$' and exactly two fractional digits
 * (e.g., 12.5 -> "$12.50").
 *
 * The value is formatted using the default Locale for number formatting.
 *
 * @param amount The monetary amount to format.
 * @return The formatted price string with two decimal places and a leading '$'.
 */
fun formatDollars(amount: Float): String {
    // Uses the default locale: 1234.5 gives "$1,234.50" in US English but "$1.234,50" in German.
    val formatter = NumberFormat.getNumberInstance()
    formatter.minimumFractionDigits = 2
    // Rounds half-even, so 0.125 gives "0.12".
    formatter.maximumFractionDigits = 2
    return "$${formatter.format(amount)}"
}

/**
 * Formats prices with exactly two fractional digits in the default locale, without the "$"
 * (callers put the sign in front themselves).
 */
object PriceFormatter {

/**
 * Same rules as formatDollars, without the "$".
 */
fun format(amount: Double) : String {
    val formatter = NumberFormat.getNumberInstance()
    formatter.minimumFractionDigits = 2
    formatter.maximumFractionDigits = 2
    return formatter.format(amount)
}

fun format(amount: Float) : String {
    val formatter = NumberFormat.getNumberInstance()
    formatter.minimumFractionDigits = 2
    formatter.maximumFractionDigits = 2
    return formatter.format(amount)
}

/** Any other number, formatted as a Double. */
fun format(amount: Number): String = format(amount.toDouble())

/** Same as [format]. */
fun formatPrice(amount: Double): String = format(amount)

/** Same as [format]. */
fun formatPrice(amount: Float): String = format(amount)

/** Same as [format]. */
fun formatPrice(amount: Number): String = format(amount)
}

/** This number as a price, formatted by [PriceFormatter] (two fractional digits, no "$"). */
fun Number.formatPrice(): String =
    if (this is Float) PriceFormatter.format(this) else PriceFormatter.format(toDouble())
