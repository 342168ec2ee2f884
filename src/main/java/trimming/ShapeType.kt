/*
 * Shape kinds whose toLabel gives Pointed for 0, Round for 1, and Square for any other code.
 */
package trimming

enum class ShapeType {
    POINTED, ROUND, SQUARE;

    companion object {
        fun toLabel(serviceType: Int): String {
            return if (serviceType == 0) "Pointed"
            else if (serviceType == 1) "Round"
            else "Square"
        }
    }
}
