package contract

import app.di.factory.MvpView
import com.valbenex.app.error.PMException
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

    /*
     * The banner loads quietly: no progress is shown, and a failed load is handled by hideLoading
     * instead of an error message.
     */
    override fun showProgressDialog(message: String?) {}

    override fun hideProgress() {}

    override fun showError(error: PMException) {}

    override fun showErrorWithRetry(error: PMException, retry: () -> Unit) {}
}
