package app.payment.stripe

import app.payments.repo.PaymentRepository
import com.valbenex.common.base.Resource
import vr.f_2

class CardFetcher(
    private val paymentRepository: PaymentRepository
) {
    /**
     * Asks the repository to make the given card primary, passing true.
     */
    fun fetchCard(cardId:String) : f_2<Resource<Unit>> {
        return paymentRepository.makeCardPrimary(cardId,true)
    }
}
