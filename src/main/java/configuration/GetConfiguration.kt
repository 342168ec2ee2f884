/*
 * Keeps the server configuration in memory after the first successful fetch, so later calls skip
 * the network until clearCache resets it. fetchConfiguration loads on the IO scheduler, delivers
 * on the main thread and passes responses through ResponseErrorTransformer. configurationFlow
 * reads the same cache but falls back to the repository's account details.
 */
package configuration

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import com.valbenex.app.services.JobService
import com.valbenex.common.base.Resource
import app.config.Configuration
import app.payments.repo.JobRepository
import io.reactivex.Observable
import app.prefs.UserPrefs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetConfiguration @Inject constructor(private val jobService: JobService,
                       private val jobRepository: JobRepository,
                       private val valbenexPreferences: UserPrefs) {
    private var cachedConfiguration: Configuration? = null

    fun clearCache() {
        cachedConfiguration = null
    }

    fun fetchConfiguration(): Observable<Configuration> {
        // The cache is read when this method runs, not on subscribe, so an Observable built before
        // the first load completes still goes to the network.
        return cachedConfiguration?.let {
            Observable.just(it)
        } ?: jobService.getConfiguration(valbenexPreferences.customerId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(ResponseErrorTransformer())
                .doOnNext { cachedConfiguration = it }
    }

    // Emits the cached configuration, otherwise the result loaded from the repository.
    fun configurationFlow(): Flow<Resource<Configuration?>> = flow {
        // Never fills the cache; only fetchConfiguration writes it.
        cachedConfiguration?.let {
            emit(Resource.success(it))
        } ?: emit(jobRepository.getAccountDetails())
    }
}
