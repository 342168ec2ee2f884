/*
 * Wraps three DashBoardService calls in the inherited getResult. Two of them pass the customer id
 * from UserPrefs, which is read again on each call.
 */
package app.repo.remote

import javax.inject.Inject
import com.lorvinix.valbenex.service.DashBoardService
import com.valbenex.common.base.BaseDataSource
import app.prefs.UserPrefs

class DashboardRemoteDataSource @Inject constructor(
    private val service: DashBoardService,
    private val preferences: UserPrefs
) : BaseDataSource() {
    suspend fun getPendingCustomQuote() = getResult { service.getPendingCustomQuote(preferences.customerId) }
    suspend fun getPendingReviews() = getResult { service.getPendingReviews(preferences.customerId) }
    /**
     * Weather takes no customer id.
     */
    suspend fun getWeather() = getResult { service.getWeather() }
}
