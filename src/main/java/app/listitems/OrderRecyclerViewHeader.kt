/*
 * Holds a header row's title and an optional subtitle.
 */
package app.listitems

data class OrderRecyclerViewHeader(
    val title: String,
    val subTitle: String?,
)
