package banner3

import app.banners.BannerFetcher
import app.banners.BannerUpdater
import app.di.factory.DisposableValueHolder
import app.media2.addTo
import banner2.BannerUIModel
import contract.CouponView
import javax.inject.Inject

class BannerPresenter @Inject constructor(
		private val getBanner: BannerFetcher,
		private val updateBanner: BannerUpdater) : DisposableValueHolder<CouponView>() {

	private var banner: BannerUIModel? = null


	fun onItemClick(position: Int) {
		// Does nothing when no banner is set or the action at this position is null. An empty list
		// shows one stand-in dismiss cell, which only dismisses.
		val actions = banner?.actions ?: return
		if (actions.isEmpty()) { view?.hideLoading(); return }
		val action = actions.getOrNull(position) ?: return
		// The checks run in order and only the first match is handled.
		if (action.isWebLink()) {
			view?.showCoupon(action)
		} else if (action.hasApiLink()) {
			val bannerId = banner?.bannerID
			val actionId = action.actionId
			// The action update is sent only when both ids are present. Its errors are ignored.
			if (bannerId != null && actionId != null)
				updateBanner.updateBannerAction(bannerId, actionId)
						.subscribe({}, NoOpErrorHandler)
		} else if (action.isCouponLink()) {
			view?.showMessage(action.getCouponCode())
		} else if (action.isAppLink()) {
			view?.showError(action.getAppPath())
		}
		// Runs after every branch, including when no link kind matched.
		view?.hideLoading()
	}

	fun setBanner(banner: BannerUIModel?) {
		this.banner = banner
	}

	private object NoOpErrorHandler : (Throwable) -> Unit {
		override fun invoke(p1: Throwable) {
			//no op
		}

	}

	fun applyCoupon(location: String?, addressId: String?, jobType: String?) {
		// A null location skips the fetch entirely, so no loading indicator is shown.
		if (location == null) return
		getBanner.fetchBanner(location, addressId, jobType)
				.doOnSubscribe { view?.showProgress() }
				.doFinally { view?.hideProgress() }
				.subscribe({ banner ->
					this.setBanner(banner)
					view?.showFirewoodPlans(banner)
				},
						{ view?.hideLoading() })
				.addTo(disposables)
	}
}
