package app.content

/** The heading shown by [CustomQuoteHeaderItem] at the top of a custom-quote summary. */
data class CustomQuoteHeaderData(val title: String)
