package usecase

import app.order.draft.OrderDraft
import app.payments.repo.QuoteRepository
import com.valbenex.common.base.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import quote.QuoteResponse
import javax.inject.Inject

/** The price step names this use case UpdateQuoteUseCase. */
typealias UpdateQuoteUseCase = UpdateQuote

/**
 * Sends the draft's answers to its quote (the quote id the draft keeps in addressString), leaving
 * out unanswered (null) fields, and applies the returned pricing to the draft.
 */
class UpdateQuote @Inject constructor(private val quoteRepository: QuoteRepository) {

    /** The price step's name for [update]. */
    fun execute(jobQuote: OrderDraft): Flow<Resource<QuoteResponse>> = update(jobQuote)

    fun update(jobQuote: OrderDraft): Flow<Resource<QuoteResponse>> {
        @Suppress("UNCHECKED_CAST")
        val answers = jobQuote.toRequestMap().filterValues { it != null } as Map<String, Any>
        return quoteRepository.updateQuote(jobQuote.requireAddressString(), answers).onEach { resource ->
            val quote = resource.data
            if (resource.status == Resource.Status.SUCCESS && quote != null) jobQuote.applyPricingInfo(quote)
        }
    }
}
