/*
 * Holds the display texts for one price option, plus optional service detail text.
 */
package booking

import app.funnel.model2.ServiceDetailsText

data class MowzPriceFlexibleItemData(
    val price: String,
    val heading: String,
    val subHeading: String,
    val serviceDetailsTextUIModel: ServiceDetailsText?,
)
