package usecase

import app.payments.repo.QuoteRepository
import app.placeorder.PlaceOrderResponse
import com.valbenex.common.base.Resource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Places the order of a quote, paid with the given card; the coupon code (the draft's customTime
 * on the checkout summary) goes along when set. Each collection sends the order once.
 */
class PlaceOrderUseCase @Inject constructor(private val quoteRepository: QuoteRepository) {

    fun execute(quoteId: String, cardToken: String, couponCode: String?): Flow<Resource<PlaceOrderResponse>> =
        quoteRepository.placeOrder(quoteId, cardToken, couponCode)
}
