/*
 * Converts lawn-size responses into wheel items, one per response, keeping their order.
 */
package melrorix

import wheel.WheelItem

object LawnSizeMapper : (List<LawnSizeResponse>) -> List<WheelItem> {
    override operator fun invoke(lawnSizes: List<LawnSizeResponse>): List<WheelItem> {
        return lawnSizes.map {
            WheelItem(
                text = it.value,
                value = it.id
            ).apply {
                // A missing selected flag (null) leaves the item unselected.
                selected = it.isSelected == true
            }
        }
    }
}
