/*
 * Keeps one @DrawableRes id per job type as a read-only property of a singleton object.
 */
package app.navigation.event

import androidx.annotation.DrawableRes
import com.valbenex.app.R

/**
 * The icon of each job type (see JobType.imageResource). Types without a picture of their own
 * show the generic placeholder.
 */
object DrawableResources {
    @DrawableRes val snowRemoval = R.drawable.header_snow
    @DrawableRes val lawnMowing = R.drawable.header_mowing
    @DrawableRes val yardCleanUp = R.drawable.header_yard_cleanup
    @DrawableRes val mulch = R.drawable.header_mulch
    @DrawableRes val taltenor = R.drawable.header_taltenor
    /**
     * drivewaySealing shares R.drawable.placeholder with fertilizing, trimming, customQuote,
     * haulAway and petWaste, so an id alone cannot tell these six types apart.
     */
    @DrawableRes val drivewaySealing = R.drawable.placeholder
    @DrawableRes val treeOrFirewood = R.drawable.header_firewood
    @DrawableRes val fertilizing = R.drawable.placeholder
    @DrawableRes val trimming = R.drawable.placeholder
    @DrawableRes val customQuote = R.drawable.placeholder
    @DrawableRes val haulAway = R.drawable.placeholder
    @DrawableRes val gutter = R.drawable.header_gutter
    /**
     * powerWashing takes dalte_mex_option rather than a header_ image.
     */
    @DrawableRes val powerWashing = R.drawable.dalte_mex_option
    @DrawableRes val petWaste = R.drawable.placeholder
    @DrawableRes val sprinkler = R.drawable.header_sprinkler
    @DrawableRes val gardening = R.drawable.header_gardening
    @DrawableRes val aerialPhotography = R.drawable.header_aerial_photography
    @DrawableRes val salting = R.drawable.header_salting
    /**
     * The last three entries point at ic_ drawables instead of header_ ones.
     */
    @DrawableRes val electricMowing = R.drawable.ic_electric
    @DrawableRes val torvoDor = R.drawable.ic_snow_blower
    @DrawableRes val melnoTix = R.drawable.ic_shoveling
}
