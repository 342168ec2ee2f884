/*
 * Marks the given card as primary through the payment repository and returns the repository's
 * result flow.
 */
package app.payment.stripe

import app.payments.repo.PaymentRepository
import com.valbenex.common.base.Resource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CardFetcher @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    fun execute(cardId:String) : Flow<Resource<Unit>> {
        return paymentRepository.makeCardPrimary(cardId,true)
    }
}
