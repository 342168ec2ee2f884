package app.payments.repo

import app.bannerview.Screen
import app.repo.remote.BannerRemoteDataSource
import banner2.BannerUIModel
import com.valbenex.common.base.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The banners of a screen and the answers to their actions, through [BannerRemoteDataSource]. */
class BannerRepository @Inject constructor(
    private val bannerRemoteDataSource: BannerRemoteDataSource
) {

    /** Emits the banner for [location] at the address [addressId] for the job type [jobType]. */
    fun observeBanner(location: Screen, addressId: String, jobType: String): Flow<Resource<BannerUIModel>> = flow {
        emit(bannerRemoteDataSource.fetchBanner(location.apiName, addressId, jobType))
    }

    /** Sends the chosen action [actionId] of the banner [bannerId]; emits the result. */
    fun trackBannerAction(bannerId: String, actionId: Int): Flow<Resource<Unit>> = flow {
        emit(bannerRemoteDataSource.updateBannerAnswer(bannerId, actionId))
    }
}
