package app.mulch

/**
 * The leading "add" row of the mulch area list; it carries only the label shown on that row.
 */
data class MulchAreaAdd(private val text: String) {
    fun label(): String = text
}
