/*
 * Labelled wheel entry with optional value; selected and enabled start false.
 */
package wheel

class WheelItem(
    val text: String,
    val value: Any? = null
) {
    var selected = false
    var enabled = false
}
