package optioncontent

import app.funnel.model2.StyledText

/**
 * One answer row of a funnel question (shown by SimpleOptionItem): its styled label, plus the id
 * or value the flow stores when the row is chosen.
 */
data class AnswerOption(
    val content: StyledText,
    val id: Int? = null,
    val value: Int? = null
)
