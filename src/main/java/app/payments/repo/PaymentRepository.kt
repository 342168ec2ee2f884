/*
 * Wraps remote card calls in cold flows, so no request runs until a collector starts; most of them
 * emit a loading Resource before the single result.
 */
package app.payments.repo

import app.repo.remote.PaymentRemoteDataSource
import com.valbenex.app.payments.displaycards.model.Card
import com.valbenex.common.base.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class PaymentRepository @Inject constructor(private val remoteDataSource: PaymentRemoteDataSource) {

    /**
     * Unlike the other flows, this one emits only the result, with no loading step first.
     */
    fun addNewCard(cardToken: String): Flow<Resource<Card>> = flow {
        emit(remoteDataSource.addUserCard(cardToken))
    }

    suspend fun deleteUserCard(cardToken: String): Flow<Resource<Unit>> = flow {
        emit(Resource.loading())
        emit(remoteDataSource.deleteUserCard(cardToken))
    }

    fun getCards(): Flow<Resource<List<Card>>> = flow {
        emit(Resource.loading())
        emit(remoteDataSource.getUserCards())
    }

    /**
     * The flag is sent as a one-entry map, so true becomes {is_primary=true}.
     */
    fun makeCardPrimary(cardToken: String, isPrimary: Boolean): Flow<Resource<Unit>> = flow {
        emit(Resource.loading())
        emit(remoteDataSource.makeCardPrimary(cardToken, mapOf("is_primary" to isPrimary)))
    }
}
