package model.price

/** A price together with its currency. */
class Price(
  /** The price of the product. */
  val price: Number,
  /** The currency of the price. */
  val currency: String?,
)
