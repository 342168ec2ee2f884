package app.payment.stripe

import com.valbenex.app.payments.displaycards.model.Card
import com.valbenex.common.base.Resource
import com.stripe.android.model.CardParams
import app.payments.repo.PaymentRepository
import c8.c_2
import vr.f_2

class AddUserCard(private val getStripeToken: StripeTokenCreator, private val paymentRepository: PaymentRepository) {

    data class Body(
        @c_2("stripe_token") val stripeToken: String
    )


    /**
     * A failed token request throws here, before the repository is called; only the token id is
     * sent on.
     */
    suspend fun addCard(params: CardParams): f_2<Resource<Card>> {
        return paymentRepository.addNewCard(getStripeToken.createCardToken(params).id)
    }
}
