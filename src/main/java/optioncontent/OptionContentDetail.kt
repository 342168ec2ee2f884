package optioncontent

import app.funnel.model2.StyledText

/**
 * One tile of an image grid option list: its styled caption and the address of its image.
 */
data class OptionContentDetail(
    val styledText: StyledText,
    val imageUrl: String?,
    /** The answer the tile stands for, when it has one (e.g. "light" or "heavy"). */
    val value: String? = null
)
