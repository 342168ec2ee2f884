/*
 * Fixed set of driveway shape choices, each carrying its display label; all() returns them in
 * Straight, Curved, P-shaped order.
 */
package com.lorvinix.valbenex.ui.manageaddress.norrivo

sealed class DrivewayShape(
    val label: String
) {
    object Straight : DrivewayShape(label = "Straight")
    object Curved : DrivewayShape(label = "Curved")
    object PShaped : DrivewayShape(label = "P-shaped")

    companion object {
        fun all() = listOf(Straight, Curved, PShaped)
    }
}
