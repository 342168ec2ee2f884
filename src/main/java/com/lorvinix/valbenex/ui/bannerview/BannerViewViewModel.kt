/*
 * Shows a promotional banner for a screen and handles taps on its actions. fetchBanner first
 * checks a small in-memory cache and otherwise collects the banner from BannerRepository, keeping
 * only one collection job alive. showBanner publishes the banner through LiveData and rebuilds the
 * observable list of action items. onBannerClicked dispatches the tapped action to navigation,
 * tracking or a coupon event. After a coupon is chosen, fetchBanner stops loading banners.
 */
package com.lorvinix.valbenex.ui.bannerview

import androidx.collection.LruCache
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.banner.BannerItem
import app.bannerview.Screen
import app.generated.ResourceIds
import app.navigation.event.NavEvent
import app.payments.repo.BannerRepository
import banner2.BannerUIModel
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.LiveData2
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import webview.hilt.WebViewArgs
import javax.inject.Inject

@HiltViewModel
class BannerViewViewModel @Inject constructor(private val bannerRepository: BannerRepository) : BaseViewModel() {

    /**
     * Holds up to 10 banners keyed by the screen's apiName plus the key suffix, so reopening a
     * screen shows its banner without another fetch.
     */
    private val bannerCache = LruCache<String, BannerUIModel>(10)
    private val bannerData = MutableLiveData<BannerUIModel>()
    /**
     * Only one fetch collection runs at a time; it is cancelled before each new load and by
     * cancelFetch.
     */
    private var fetchJob: Job? = null
    private val bannerItemsList = ObservableArrayList<BannerItem>()
    private val loadingFlag = MutableLiveData<Boolean>()

    private val couponLiveData = LiveData2<String>()
    private var pendingCoupon: String? = null

    fun getBannerItems(): ObservableArrayList<BannerItem> { return bannerItemsList }

    fun getBannerLiveData(): MutableLiveData<BannerUIModel> { return bannerData }

    fun getCouponEvents(): LiveData2<String> { return couponLiveData }

    fun getLoadingState(): MutableLiveData<Boolean> { return loadingFlag }


    /**
     * The loading flag is set to true while a banner is shown; when actions is null, the item list
     * is left empty.
     */
    private fun showBanner(banner: BannerUIModel) {
        loadingFlag.value = true
        bannerData.value = banner
        bannerItemsList.clear()
        banner.actions?.let { actions -> bannerItemsList.addAll(actions.map { BannerItem(it) }) }
    }

    fun fetchBanner(bannerLocation: Screen, keySuffix: String, extra: String) {
        // Once a coupon link has been opened, no further banners are loaded.
        if (pendingCoupon != null) return

        // For example, an apiName of "cart" with suffix "7" gives the key "cart7".
        val key = bannerLocation.apiName + keySuffix
        val banner = bannerCache[key]

        // These are cleared first so the previous screen's banner is not left visible while the
        // new one loads.
        loadingFlag.value = false
        bannerData.value = null

        if (banner != null) {
            fetchJob?.cancel()
            showBanner(banner)
        } else {
            fetchJob?.cancel()
            // Every SUCCESS emission that has data replaces the shown banner and refreshes the
            // cache; other statuses are ignored.
            fetchJob = viewModelScope.launch {
                bannerRepository
                    .observeBanner(bannerLocation, keySuffix, extra)
                    .collect { resource ->
                        if (resource.status == Resource.Status.SUCCESS) {
                            resource.data?.let { b ->
                                showBanner(b)
                                bannerCache.put(key, b)
                            }
                        }
                    }
            }
        }
    }

    fun onBannerClicked(position: Int) {
        bannerData.value?.actions?.get(position)?.let { action ->
            when {
                action.isWebLink() -> {
                    postCommand(
                        NavEvent.NavigateTo(
                            ResourceIds.href,
                            action.link?.let { WebViewArgs(it, "").toBundle() })
                    )
                }
                action.hasApiLink() -> {
                    val bannerId = bannerData.value?.bannerID
                    val actionId = action.actionId
                    if (bannerId != null && actionId != null) {
                        // Tracking failures are swallowed by the empty catch, and collect() only
                        // drains the flow.
                        viewModelScope.launch {
                            bannerRepository.trackBannerAction(bannerId, actionId)
                                .catch {}
                                .collect()
                        }
                    }
                }
                action.isCouponLink() -> {
                    // Keeping the code here makes all later fetchBanner calls return early.
                    pendingCoupon = action.getCouponCode()
                    couponLiveData.value = pendingCoupon
                }
            }

            // This runs after every action at a valid position, even when no branch matched.
            loadingFlag.value = false
        }
    }

    /** The order steps' names: [fetchBanner] for a step's banner (no address id: none), and no banner at all. */
    fun loadBanner(bannerLocation: Screen, keySuffix: String?, extra: String) = fetchBanner(bannerLocation, keySuffix ?: "", extra)

    /**
     * This forwards to loadBanner, which turns a null suffix into an empty string before calling
     * fetchBanner.
     */
    fun load(bannerLocation: Screen, keySuffix: String?, extra: String) = loadBanner(bannerLocation, keySuffix, extra)

    fun loadBanner() = cancelFetch()

    /**
     * Stops any fetch and clears the banner, but keeps pendingCoupon and the cache.
     */
    fun cancelFetch() {
        fetchJob?.cancel()
        loadingFlag.value = false
        bannerData.value = null
    }

}
