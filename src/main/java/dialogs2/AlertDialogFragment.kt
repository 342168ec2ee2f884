/*
 * Base fragment that implements MvpView with one reusable progress dialog and one message dialog.
 * Error callbacks route into showAlertDialog, and progress callbacks route into
 * showProgressDialog2 and dismissProgressDialog. Showing does nothing when the fragment has no
 * activity.
 */
package dialogs2

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.valbenex.app.error.PMException
import app.di.factory.MvpView
import dialogs.ButtonClickListener
import dialogs.MessageDialog
import dmax.dialog.SpotsDialog
import app.generated.DrawableIds
import app.generated.StyleIds

@Instrumented
open class AlertDialogFragment : Fragment(), MvpView {

    /**
     * Created on first show and reused afterwards, so later calls only change its message.
     */
    private var progressDialog: AlertDialog? = null
    private var alertDialog: MessageDialog? = null

    override fun showProgressDialog(s: String?) {
        showProgressDialog2(s)
    }


    override fun hideProgress() {
        dismissProgressDialog()
    }

    override fun showError(exception: PMException) {
        showAlertDialog("Alert", exception.userMessage, null)
    }

    /**
     * Either button of the alert runs retry.
     */
    override fun showErrorWithRetry(exception: PMException, retry: () -> Unit) {
        showAlertDialog("Alert", exception.userMessage, ButtonClickListener { _, _ -> retry() })
    }

    fun dismissProgressDialog() {
        if (progressDialog != null) {
            val activity = activity
            // Dismissal is skipped when the activity is gone or finishing, and the reference is
            // kept.
            if (activity != null && !activity.isFinishing) {
                progressDialog?.dismiss()
            }
        }
    }


    fun getAlertDialog(): MessageDialog? {
        return alertDialog
    }

    fun showAlertDialog(tilte: String, msg: String, listener: ButtonClickListener?, cancellable: Boolean = true) {
        if (activity == null) return
        // A newly created dialog is not given the title; only a reused one is
        if (alertDialog == null) {
            // cancellable takes effect only here. A reused dialog ignores later values.
            alertDialog = MessageDialog(activity, cancellable, null)
        } else {
            alertDialog?.setTitle(tilte)
        }
        alertDialog?.setMessage(msg)
        alertDialog?.setIcon(DrawableIds.alertIcon)
        alertDialog?.setButtons("OK", null, listener)
        alertDialog?.show()
    }


    fun showConfirmDialog(tilte: String, msg: String, listner: ButtonClickListener?) {
        if (activity == null) return
        // Always replaces the stored dialog, so the next showAlertDialog reuses this instance and
        // resets its buttons to OK only.
        alertDialog = MessageDialog(activity)
        alertDialog!!.setTitle(tilte)
        alertDialog!!.setMessage(msg)
        alertDialog!!.setIcon(DrawableIds.alertIcon)
        alertDialog!!.setButtons("OK", "Cancel", listner)
        alertDialog!!.show()
    }

    fun showProgressDialog2(s: String?) {
        if (activity == null || context == null) {
            return
        }
        if (progressDialog == null) {
            // The "Please wait" fallback applies only at creation. On reuse, setMessage receives s
            // even when it is null.
            progressDialog = SpotsDialog(requireContext(), s ?: "Please wait", StyleIds.progressDialogTheme)
        } else {
            progressDialog?.setMessage(s)
        }
        // Back presses cannot close it; only dismissProgressDialog does.
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

}
