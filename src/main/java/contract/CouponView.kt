package contract

import app.di.factory.MvpView
import banner2.BannerAction
import banner2.BannerUIModel

/**
 * View contract for the coupon screen: banners, coupons, errors and plain messages.
 */
interface CouponView : MvpView {
    fun showFirewoodPlans(bannerUIModel: BannerUIModel)

    fun showError(message: String)

    fun hideLoading()

    fun showCoupon(bannerAction: BannerAction)

    fun showMessage(message: String)
}
