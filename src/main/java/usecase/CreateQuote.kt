package usecase

import app.order.draft.OrderDraft
import app.payments.repo.QuoteRepository
import com.valbenex.common.base.Resource
import kotlinx.coroutines.flow.Flow
import quote.QuoteResponse
import user.profile.AddressRequest
import javax.inject.Inject

/** The price step names this use case CreateQuoteUseCase. */
typealias CreateQuoteUseCase = CreateQuote

/**
 * Starts a quote for the draft's job type at the address [addressId] (POST v1/quotes). The caller
 * stores the returned quote on the draft.
 */
class CreateQuote @Inject constructor(private val quoteRepository: QuoteRepository) {

    /** The price step's name for [create]. */
    fun execute(jobQuote: OrderDraft, addressId: String): Flow<Resource<QuoteResponse>> = create(jobQuote, addressId)

    fun create(jobQuote: OrderDraft, addressId: String): Flow<Resource<QuoteResponse>> =
        quoteRepository.createQuote(AddressRequest(jobQuote.jobType.apiName, addressId))
}
