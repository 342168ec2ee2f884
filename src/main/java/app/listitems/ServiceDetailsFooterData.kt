/*
 * Holds a footer button's text and the web address it opens.
 */
package app.listitems

data class ServiceDetailsFooterData(
    val displayText: String,
    val webUrl: String,
)
