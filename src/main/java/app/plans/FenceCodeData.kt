/*
 * A titled fence code that FenceCodeItem updates as the user types.
 */
package app.plans

data class FenceCodeData(
    val title: String,
    var fenceCode: String?
)
