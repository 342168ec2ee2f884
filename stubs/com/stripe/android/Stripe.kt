/*
 * Stand-in for the Stripe client of com.stripe:payments-core (its class of this name is replaced by this one): card
 * tokens come from Stripe's servers, a billing service that can't be reached here. It checks the card as the client
 * would (number by the Luhn sum, expiry in the future) and makes the token locally; the token id carries what the
 * backend stand-in keeps of the card: tok_<brand>_<last4>_<mm>_<yyyy>_<random>. No card number leaves the device.
 */
package com.stripe.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.stripe.android.model.Card
import com.stripe.android.model.CardParams
import com.stripe.android.model.DelicateCardDetailsApi
import com.stripe.android.model.Token
import java.util.Calendar
import java.util.Date
import java.util.UUID

class Stripe(context: Context, private val publishableKey: String) {

    @OptIn(DelicateCardDetailsApi::class)
    fun createCardToken(
        cardParams: CardParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = null,
        callback: ApiResultCallback<Token>
    ) {
        val main = Handler(Looper.getMainLooper())
        val number = cardParams.number.filter { it.isDigit() }
        val now = Calendar.getInstance()
        val expired = cardParams.expYear < now.get(Calendar.YEAR) ||
            (cardParams.expYear == now.get(Calendar.YEAR) && cardParams.expMonth < now.get(Calendar.MONTH) + 1)
        when {
            number.length !in 12..19 || !luhn(number) ->
                main.post { callback.onError(IllegalArgumentException("Your card's number is invalid.")) }
            cardParams.expMonth !in 1..12 || expired ->
                main.post { callback.onError(IllegalArgumentException("Your card's expiration date is invalid.")) }
            else -> {
                val last4 = number.takeLast(4)
                val month = "%02d".format(cardParams.expMonth)
                val id = "tok_${cardParams.brand.code.replace('_', '-')}_${last4}_${month}_${cardParams.expYear}_" +
                    UUID.randomUUID().toString().replace("-", "").take(12)
                val card = Card(
                    expMonth = cardParams.expMonth, expYear = cardParams.expYear, last4 = last4,
                    brand = cardParams.brand, id = "card_" + id.removePrefix("tok_")
                )
                val token = Token(id, Token.Type.Card, Date(), false, false, null, card)
                main.post { callback.onSuccess(token) }
            }
        }
    }

    private fun luhn(number: String): Boolean =
        number.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum() % 10 == 0
}
