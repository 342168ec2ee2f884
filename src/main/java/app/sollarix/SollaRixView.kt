package app.sollarix

import completedjob.CompletedJobOrderSummary
import app.di.factory.MvpView
import app.landingpage.NamedLink
import com.lorvinix.valbenex.ui.sollarix.model.SollaRixUiModel
import java.util.ArrayList

/**
 * Display contract a presenter drives for the job rating screen. showRating takes a
 * SollaRixUiModel, while showItems takes a list of CompletedJobOrderSummary entries.
 */
interface SollaRixView : MvpView {
    fun showLoading(loading: Int)
    fun showOptions(options: ArrayList<NamedLink>)
    fun showRating(completedJobOrderSummary: SollaRixUiModel)
    fun showMessage(message: String)
    fun clearSelection()
    fun onBack()
    fun hideContent()
    fun onSubmit()
    fun showValue(label: String?, value: Number)
    fun showContent()
    fun hideLoading()
    fun showEmpty()
    fun showToast(label: String?)
    fun showRetry()
    fun hideError()
    fun showCount(count: Int)
    fun showHint(label: String?)
    fun showTitle(label: String)
    fun showLabel(label: String)
    fun showWarning(label: String)
    fun showItems(customers: ArrayList<CompletedJobOrderSummary>)
    fun showSubtitle(label: String)
    fun showDialog()
    fun dismissDialog()
}
