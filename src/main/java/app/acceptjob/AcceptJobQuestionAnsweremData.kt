/*
 * Holds one question row: its text, an optional HTML answer, optional image strings, and whether a
 * divider is drawn (on by default).
 */
package app.acceptjob

data class AcceptJobQuestionAnswerData(
    val question: String,
    val htmlAnswer: String?,
    val propertyImages: List<String>?,
    val divider: Boolean = true
)
