/*
 * A base activity that backs the MvpView callbacks with one loading spinner and one alert dialog
 * with a single OK button, and reports start and stop to the New Relic state monitor. Presenters
 * pair showProgressDialog with hideProgress. Errors show their user message as the alert body. The
 * retry variant runs its callback through the alert's button listener.
 */
package dialog

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.di.factory.MvpView
import com.valbenex.app.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.valbenex.app.error.PMException
import dialogs.ButtonClickListener
import dialogs.MessageDialog
import dmax.dialog.SpotsDialog
import logging.Logger

@Instrumented
open class DialogActivity : AppCompatActivity(), MvpView, TraceFieldInterface {

    private var loadingDialog: SpotsDialog? = null
    private var alertDialog: MessageDialog? = null

    fun dismissLoading() {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
    }

    fun openUrl(url: String) {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }

    fun showAlertDialog(title: String, msg: String, listener: ButtonClickListener? = null) {
        Logger.log("robin showAlertDialog")

        // The alert is created once and reused for every later call.
        if (alertDialog == null) {
            alertDialog = MessageDialog(this)
        }

        // While an alert is visible, a second error is dropped and does not replace its title or
        // message.
        if (alertDialog!!.isShowing)
            return

        alertDialog?.setTitle(title)
        alertDialog?.setMessage(msg)
        alertDialog?.setIcon(R.drawable.ic_error_red_small)
        alertDialog?.setButtons("OK", null, listener)

        alertDialog?.show()
    }

    fun showLoading(message: String? = null) {
        // A new spinner is built whenever none is showing, so a new message takes effect. While
        // one is showing, the call only shows it again and ignores the new message. A null message
        // falls back to "Please wait".
        if (loadingDialog == null || (loadingDialog != null && !loadingDialog!!.isShowing)) {
            loadingDialog = SpotsDialog(this, message ?: "Please wait", R.style.DilaogOverlayStyle)
        }
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    override fun showError(exception: PMException) {
        showAlertDialog("Alert", exception.userMessage)
    }

    /**
     * The listener's status flag and dialog are ignored, so the retry action runs for any button
     * callback the alert makes.
     */
    override fun showErrorWithRetry(exception: PMException, onClickOfDialog: () -> Unit) {
        showAlertDialog("Alert", exception.userMessage, listener = { status, dialog ->
            invokeClickAction(onClickOfDialog, status, dialog)
        })
    }

    private fun invokeClickAction(onClickOfDialog: () -> Unit, isPositive: Boolean, dialog: AppCompatDialog) {
        onClickOfDialog()
    }

    companion object {
        private const val DEFAULT_VALUE: Int = 1
    }

    /**
     * In both onStart and onStop the monitor is told before the superclass handles the lifecycle
     * step.
     */
    override fun onStart() {
        ApplicationStateMonitor.getInstance().activityStarted()
        super.onStart()
    }

    override fun onStop() {
        ApplicationStateMonitor.getInstance().activityStopped()
        super.onStop()
    }

    override fun showProgressDialog(message: String?) {
        showLoading(message)
    }

    override fun hideProgress() {
        dismissLoading()
    }

    override fun showThrowable(e: Throwable) {
        super<MvpView>.showThrowable(e)
    }

    /**
     * Keeps the trace New Relic hands over for this activity.
     */
    private var nrTrace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        nrTrace = trace
    }
}
