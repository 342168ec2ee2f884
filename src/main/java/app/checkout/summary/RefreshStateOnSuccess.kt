package app.checkout.summary

import quote.QuoteResponse

/** Shows the next page once a quote has been received. */
internal class RefreshStateOnSuccess(private val presenter: LeavzOrderPresenter) : (QuoteResponse) -> Unit {
  @Suppress("UNUSED_PARAMETER")
  fun refreshState(quote: QuoteResponse) {
    // The quote is ignored; this only advances to the step after the current one.
    presenter.showPage(presenter.leavzData.nextStep())
  }

  override fun invoke(quote: QuoteResponse) {
    refreshState(quote)
  }
}
