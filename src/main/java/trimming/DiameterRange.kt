/*
 * Diameter bands whose toLabel maps codes 0, 1 and 2 to display text and returns an empty string
 * for any other code.
 */
package trimming

enum class DiameterRange {
    LESSTHAN10IN, BETWEEN10TO18IN, OVER18IN;

    companion object {
        fun toLabel(serviceType: Int): String {
            return if (serviceType == 0) "Less than 10in"
            else if (serviceType == 1) "Between 10-18in"
            else if (serviceType == 2) "Over 18in"

            else ""
        }


    }
}
