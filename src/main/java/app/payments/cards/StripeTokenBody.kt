/*
 * Request body that Gson serializes with one "stripe_token" field.
 */
package app.payments.cards

data class StripeTokenBody(@com.google.gson.annotations.SerializedName("stripe_token") private val stripeToken: String) {
    override fun toString() = "Body(stripeToken=$stripeToken)"
}
