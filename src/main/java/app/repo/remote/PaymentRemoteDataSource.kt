/*
 * Passes each card call of PaymentService through BaseDataSource's getResult, so callers get a
 * Resource when they list, add, delete or set the default card. The class keeps no state, and each
 * method makes exactly one service call.
 */
package app.repo.remote

import com.valbenex.app.payments.displaycards.model.Card
import com.valbenex.app.payments.displaycards.retrofit.PaymentService
import com.valbenex.common.base.BaseDataSource
import com.valbenex.common.base.Resource
import app.cards.CardRequests.AddCardRequest
import javax.inject.Inject

class PaymentRemoteDataSource @Inject constructor(private val service: PaymentService): BaseDataSource(){
    suspend fun getUserCards(): Resource<List<Card>> {
        return getResult {
            service.getUserCards()
        }
    }

    suspend fun addUserCard(token: String): Resource<Card> {
        return getResult {
            // Only the token is sent, wrapped in an AddCardRequest body.
            val request = AddCardRequest(token)
            service.addUserCard(request)
        }
    }

    suspend fun deleteUserCard(cardId: String): Resource<Unit> {
        return getResult {
            service.deleteUserCard(cardId)
        }
    }

    /**
     * The isDefault map goes to the service unchanged, alongside the card id.
     */
    suspend fun makeCardPrimary(cardId: String, isDefault:Map<String, Boolean> ): Resource<Unit> {
        return getResult {
            service.makeCardPrimary(cardId, isDefault)
        }
    }

}
