package app.payments.cards

/**
 * toString is overridden so output reads "Body(...)" rather than the data-class default.
 */
data class StripeTokenBody(@c8.c_2("stripe_token") private val stripeToken: String) {
    override fun toString() = "Body(stripeToken=$stripeToken)"
}
