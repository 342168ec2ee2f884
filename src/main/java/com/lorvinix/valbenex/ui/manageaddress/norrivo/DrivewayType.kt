/*
 * Fixed set of driveway surface choices, each carrying the label shown for it.
 */
package com.lorvinix.valbenex.ui.manageaddress.norrivo

sealed class DrivewayType(
    val label: String
) {
    object Asphalt : DrivewayType(label = "Asphalt")
    object BrickPavers : DrivewayType(label = "Brick/Pavers")
    object Concrete : DrivewayType(label = "Concrete")
    object Gravel : DrivewayType(label = "Gravel")
    object MultipleSurfaces : DrivewayType(label = "Multiple Surfaces")
    object Other : DrivewayType(label = "Other")


    companion object {
        /**
         * The labels are also the stored values: the view model sends label in its update request
         * and writes it back onto the address.
         */
        fun all() =listOf(Asphalt, BrickPavers, Concrete, Gravel, MultipleSurfaces, Other)
    }
}
