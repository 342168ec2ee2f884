/*
 * Pairs a question text with its answer text, both non-null strings.
 */
package trimming

data class SideBySideQuestionAnswer(
    val question: String,
    val answer: String,
)
