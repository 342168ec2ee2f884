/*
 * Adds a payment card. The card details are turned into a Stripe token, and the token's id goes to
 * the payment repository, whose flow reports the saved card.
 */
package app.payment.stripe

import com.valbenex.app.payments.displaycards.model.Card
import com.valbenex.common.base.Resource
import com.stripe.android.model.CardParams
import app.payments.repo.PaymentRepository
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class AddUserCard @Inject constructor(private val getStripeToken: StripeTokenCreator, private val paymentRepository: PaymentRepository) {

    data class Body(
        @SerializedName("stripe_token") val stripeToken: String
    )


    /**
     * Suspends until tokenization ends; a tokenization error is thrown here, before any flow
     * exists.
     */
    suspend fun execute(params: CardParams): Flow<Resource<Card>> {
        return paymentRepository.addNewCard(getStripeToken.createCardToken(params).id)
    }
}
