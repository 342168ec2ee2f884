/*
 * Calls finishActivity(null) on the presenter's current view, skipping when none exists.
 */
package app.checkout.summary

internal class DismissActionTwo(private val presenter: LeavzOrderPresenter) : () -> Unit {
  override fun invoke() {
    currentView(presenter)?.finishActivity(null)
  }
}
