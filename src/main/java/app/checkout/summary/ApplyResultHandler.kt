/*
 * Handles a quote result by copying its coupon code and plan into the booking flow, updating the
 * presenter's step data, then showing the next step.
 */
package app.checkout.summary

import booking2.BookingFlow
import quote.QuoteResponse

internal class ApplyResultHandler(
  private val bookingFlow: BookingFlow,
  private val presenter: LeavzOrderPresenter,
) : (QuoteResponse) -> Unit {
  fun applyResult(result: QuoteResponse) {
    bookingFlow.couponCode = result.couponCode
    bookingFlow.selectedPlan = result.selectedPlan
    presenter.leavzData.buildSteps()
    // Empty notes are stored as null.
    presenter.leavzData.notes = if (result.notes.isEmpty()) null else result.notes
    // A null customJob counts as false.
    presenter.leavzData.customJob = result.customJob == true
    presenter.leavzData.buildSteps()
    presenter.showPage(presenter.leavzData.nextStep())
  }

  override fun invoke(result: QuoteResponse) {
    applyResult(result)
  }
}
