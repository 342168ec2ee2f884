/*
 * Titled fence code whose value the row's text watcher overwrites in place.
 */
package app.planlist

data class FenceCodeData(
    val title: String,
    var fenceCode: String?
)
