package app.usecase

import app.payments.repo.QuoteRepository
import com.lorvinix.valbenex.service.response.active.AddonResponse
import com.valbenex.common.base.Resource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/** The add-ons offered on a quote (GET v1/quotes/{quoteId}/addons), the chosen ones active. */
class GetAddonsUseCase @Inject constructor(private val quoteRepository: QuoteRepository) {

    operator fun invoke(quoteId: String): Flow<Resource<List<AddonResponse>>> = quoteRepository.getAddOns(quoteId)
}
