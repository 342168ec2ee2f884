/*
 * Holds a landing page card's title, body text and drawable icon resource id.
 */
package app.landingpage

import androidx.annotation.DrawableRes

data class LandingPageFlexData(
    val title: String,
    val body: String,
    @DrawableRes val iconResId: Int
)
