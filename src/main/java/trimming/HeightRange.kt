/*
 * Height bands whose toLabel maps 0 and 1 to their ranges and every other code, negatives
 * included, to the over-10ft label.
 */
package trimming

enum class HeightRange {
    LESSTHAN6FT,
    BETWEEN6TO10FT,
    OVER10FT;

    companion object {
        fun toLabel(serviceType: Int): String {
            return if (serviceType == 0) "Less than 6ft"
            else if (serviceType == 1) "Between 6-10ft"

            else "Over 10ft"
        }


    }
}
