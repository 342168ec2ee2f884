package app.content

/** A plain line of text shown by [TextItem]. */
data class TextData(val text: String)
