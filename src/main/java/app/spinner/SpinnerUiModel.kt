/*
 * Holds a wheel picker's texts, data source, optional footer and mutable current selection.
 */
package app.spinner

import app.funnel.model2.StyledText
import wheel.WheelItem
import wheel.WheelItemSource

class SpinnerUiModel(
    val title: StyledText,
    val subtitle: StyledText?,
    var selectedItem: WheelItem?,
    val dataSource: WheelItemSource,
    val footer: String?
)
