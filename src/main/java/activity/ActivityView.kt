/*
 * Declares the calls a presenter makes on a screen: loading, empty, count and success states,
 * scrolling to a position, messages, prompt dialogs, and closing with an optional Intent.
 */
package activity

import android.content.Intent
import app.di.factory.MvpView
import dialogs2.AlertDialogFragment

interface ActivityView : MvpView {
	fun showLoading()
	fun scrollToPosition(position: Int)
	fun showPromptDialog(dialog: AlertDialogFragment, title: Int, message: Int)
	fun showMessage(message: String)
	fun showEmpty()
	fun showCount(count: Int)
	fun showSuccess()
	fun dismissLoading()
	fun closeActivity(intent: Intent? = null)
}
