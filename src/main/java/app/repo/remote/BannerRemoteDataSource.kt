/*
 * Fetches screen banners and records the user's answer to one, passing each BannerService call
 * through the inherited getResult so callers get a Resource.
 */
package app.repo.remote

import com.lorvinix.valbenex.service.BannerService
import com.valbenex.common.base.BaseDataSource
import com.valbenex.common.base.Resource
import banner2.BannerUIModel
import javax.inject.Inject

class BannerRemoteDataSource @Inject constructor(private val service: BannerService) : BaseDataSource() {

    suspend fun fetchBanner(screen: String, version: String, locale: String): Resource<BannerUIModel> {
        return getResult {
            service.fetchBanner(screen, version, locale)
        }
    }
    suspend fun updateBannerAnswer(bannerId: String, actionId: Int): Resource<Unit> {
        return getResult {
            // The action id is sent as a one-entry map under the key action_id rather than as a
            // bare value.
            val map: HashMap<String, Any> = hashMapOf("action_id" to actionId)
            service.updateBannerAnswer(bannerId, map)
        }
    }
}
