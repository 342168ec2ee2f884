/*
 * Settings entry that opens the overlay permission screen when acted on.
 */
package settings

import list.PlutoBottomSheetBase

data class SettingsEasyAccessEntity(
    val label: String = "easy_access"
) : PlutoBottomSheetBase()
