package views2

import app.di.factory.MvpView
import app.quote4.QuoteSummary
import app.services.AdditionalService

/**
 * Contract for the quote screen.
 */
interface QuoteView : MvpView {

    /** Shows the coupon button label, "Apply" or "Remove". */
    fun showHint(label: String)

    /** Enables the coupon input. */
    fun setLoading(enabled: Boolean)

    /** Shows the coupon code in the coupon input; null clears it. */
    fun showCoupon(code: String?)

    fun showSuccess(jobId: String)

    fun showMessage(message: String?)

    fun showAddress(address: String)

    fun showSubtitle(subtitle: String)

    fun showWarning(warning: String)

    /** Shows the service's message from the remote configuration. */
    fun showServiceMessage(message: String)

    /**
     * The total may be null, so implementations must handle a quote without one.
     */
    fun showTotal(total: Double?)

    /** Opens the screen for adding a payment card. */
    fun showEmpty()

    /** Opens the choice of saved payment cards. */
    fun openCards()

    fun showPlans(plans: ArrayList<QuoteSummary>)

    fun showItem(position: Int, it: AdditionalService)
}
