/*
 * Holds the header's price; a null price shows no price text.
 */
package app.acceptjob

data class AcceptJobHeaderItemData(
    val price: Number?
)
