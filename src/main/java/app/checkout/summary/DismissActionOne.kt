/*
 * Calls finishActivity(null) on the presenter's current view; does nothing if there is none.
 */
package app.checkout.summary

internal class DismissActionOne(private val presenter: LeavzOrderPresenter) : () -> Unit {
  override fun invoke() {
    currentView(presenter)?.finishActivity(null)
  }
}
