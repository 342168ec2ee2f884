package app.landingpage

import androidx.annotation.DrawableRes

data class LandingPageFlexData(
    val title: String,
    val description: String,
    @DrawableRes val imageResource: Int
)
