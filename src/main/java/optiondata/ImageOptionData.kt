package optiondata

import app.funnel.model2.StyledText

/**
 * One image option of a funnel step (e.g. a mulch color): its styled caption, the value sent when
 * it is chosen and its drawable resource.
 */
data class ImageOptionData(
    val styledText: StyledText,
    val value: String,
    val imageResource: Int
)
