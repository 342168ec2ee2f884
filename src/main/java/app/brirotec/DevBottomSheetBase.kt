/*
 * Declares a concrete subclass of PlutoBottomSheetBase that adds no members.
 */
package app.brirotec

import app.bottomsheet.PlutoBottomSheetBase

class DevBottomSheetBase : PlutoBottomSheetBase()
