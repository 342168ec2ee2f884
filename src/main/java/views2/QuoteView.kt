package views2

import app.di.factory.MvpView
import app.quote4.QuoteSummary
import app.services.AdditionalService

/**
 * Contract for the quote screen.
 */
interface QuoteView : MvpView {

    fun showLoading(show: Boolean)

    fun showSuccess(jobId: String)

    fun showError(message: String)

    fun showMessage(message: String)

    fun showAddress(address: String)

    fun showNotes(notes: String)

    fun showTitle(title: String)

    fun showSubtitle(subtitle: String)

    fun showDate(date: String)

    /**
     * The price may be null, so implementations must handle a quote without one.
     */
    fun showPrice(price: Double?)

    fun showNextStep()

    fun close()

    fun showPlans(plans: ArrayList<QuoteSummary>)

    fun showItem(position: Int, it: AdditionalService)
}
