/*
 * Exposes pending custom quotes, pending reviews and weather as cold flows, each running one
 * remote call when collected and again on every new collection.
 */
package app.payments.repo

import javax.inject.Inject
import app.repo.remote.DashboardRemoteDataSource
import com.valbenex.common.base.Resource
import kotlinx.coroutines.flow.flow
import model.service.WeatherInfo
import notification2.NotificationJobDetails
import pendingreview.PendingReview

class DashboardRepository @Inject constructor(private val remoteDataSource: DashboardRemoteDataSource) {

    fun getPendingCustomQuote() = flow<Resource<NotificationJobDetails>> {
        // Emitting loading before the suspending call lets collectors show progress; the second
        // emission then carries the remote result, so each flow yields exactly two values.
        emit(Resource.loading())
        emit(remoteDataSource.getPendingCustomQuote())
    }

    fun getPendingReviews() = flow<Resource<java.util.ArrayList<PendingReview>>> {
        emit(Resource.loading())
        emit(remoteDataSource.getPendingReviews())
    }

    fun getWeatherInfo() = flow<Resource<WeatherInfo>> {
        emit(Resource.loading())
        emit(remoteDataSource.getWeather())
    }
}
