package optioncontent

import app.funnel.model2.StyledText

/**
 * One answer row of a funnel question (shown by SimpleOptionItem): its styled label, plus the key
 * the flow stores when the row is chosen. The sources set that key as id or as value, and the flows
 * read it under either name, so both names give the one key.
 */
class AnswerOption(
    val content: StyledText,
    id: Int? = null,
    value: Int? = null
) {
    val id: Int? = id ?: value
    val value: Int? = value ?: id

    override fun equals(other: Any?) = other is AnswerOption && content == other.content && id == other.id

    override fun hashCode() = 31 * content.hashCode() + (id ?: 0)
}
