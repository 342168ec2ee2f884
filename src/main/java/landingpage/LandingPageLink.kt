package landingpage

/**
 * A titled link shown on a landing page; [link] is the address the page opens.
 */
data class LandingPageLink(
    val title: String,
    val link: String
)
