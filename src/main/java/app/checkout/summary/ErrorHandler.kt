/*
 * On a quote failure, clears the selected plan, rebuilds the steps and shows the next step, then
 * shows a retry error whose action finishes the view; a throwable that is not a PMException is
 * replaced by PMException(-1).
 */
package app.checkout.summary

import booking2.BookingFlow
import com.valbenex.app.error.PMException

internal class ErrorHandler(
  private val bookingFlow: BookingFlow,
  private val presenter: LeavzOrderPresenter,
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    bookingFlow.setSelectedPlan(null)
    presenter.leavzData.buildSteps()
    presenter.showPage(presenter.leavzData.nextStep())
    if (throwable is PMException) {
      currentView(presenter)?.showErrorWithRetry(throwable, DismissActionOne(presenter))
    } else {
      currentView(presenter)?.showErrorWithRetry(PMException(-1), DismissActionTwo(presenter))
    }
  }
}
