/*
 * Fixed set of lawn size choices, each carrying its display label.
 */
package com.lorvinix.valbenex.ui.manageaddress.pridalor

sealed class LawnSizeOption(val label: String) {
    object SmallLawn : LawnSizeOption("Less than 24”")
    object MediumLawn : LawnSizeOption("24” - 36”")
    object LargeLawn : LawnSizeOption("Over 36”")

}
