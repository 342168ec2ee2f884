package booking

/**
 * Price row of the mowing plan list, shown by app.plans.LawnPriceItem: the formatted price, its
 * heading and subheading, and an optional service-details link (the link row is shown only when
 * it is non-null).
 */
data class PriceItemData(
    val price: String,
    val heading: String,
    val subHeading: String?,
    val serviceDetails: String?
)
