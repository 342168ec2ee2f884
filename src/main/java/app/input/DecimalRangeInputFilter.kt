package app.input

import android.text.InputFilter
import android.text.Spanned

/**
 * [InputFilter] that filters [Float] input between two decimal numbers.
 *
 * @param minValue the minimum accepted value.
 * @param maxValue the maximum accepted value.
 */
class DecimalRangeInputFilter(
  private val minValue: Float,
  private val maxValue: Float,
) : InputFilter {
  /**
   * Whether [value] is between the two bounds.
   *
   * @param a one bound
   * @param b the other bound
   * @param value the value to test
   * @return `true` if [value] is between [a] and [b], `false` otherwise
   */
  private fun isInRange(a: Float, b: Float, value: Float): Boolean =
    if (b > a) value in a..b else value in b..a

  override fun filter(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int,
  ): CharSequence? =
    try {
      // Rebuilds the text as it would read after the edit: dest "1.5", dstart 1 and source "2"
      // give "12.5".
      val input = if (dest.length > dstart) {
        dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length).toString()
      } else {
        "$dest$source"
      }.toFloat()
      // Null keeps the edit and "" rejects it; text that does not parse, such as "-", is rejected
      // too.
      if (isInRange(minValue, maxValue, input)) {
        null
      } else {
        ""
      }
    } catch (e: NumberFormatException) {
      ""
    }
}
