package app.payment.stripe

import app.payments.repo.PaymentRepository
import com.valbenex.common.base.Resource
import kotlinx.coroutines.flow.Flow

class CardFetcher(
    private val paymentRepository: PaymentRepository
) {
    /**
     * Asks the repository to make the given card primary, passing true.
     */
    fun fetchCard(cardId:String) : Flow<Resource<Unit>> {
        return paymentRepository.makeCardPrimary(cardId,true)
    }
}
