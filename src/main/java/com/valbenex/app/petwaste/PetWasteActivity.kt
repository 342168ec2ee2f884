/*
 * Hosts the pet waste booking flow as the view for a quote presenter. On creation it attaches
 * itself, hands the flow state held by an activity-scoped view model to the presenter, and
 * installs a service counter whose callback raises a custom quote alert. Presenter callbacks map
 * onto base-class helpers for title, progress, fragments and buttons. The main button and back
 * navigation send the flow back to the presenter.
 */
package com.valbenex.app.petwaste

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import app.booking6.BookingFlowViewModel
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import app.config.ServiceType
import constants.AppConstants
import counter.Counter
import dialogs.MessageDialog
import app.generated.DrawableIds
import com.valbenex.app.R
import io.intercom.android.sdk.Intercom
import io.reactivex.Single
import javax.inject.Inject
import app.checkout.summary2.CustomQuotePresenter
import views.PetWasteView

/**
 * Pet waste booking screen. jobType defaults to the pet waste service value and is what
 * serviceType reports.
 */
class PetWasteActivity(private var jobType: String = ServiceType.PetWaste.name) : PetWasteActivityBase(), PetWasteView {

    /**
     * Created on first use and then reused, so every quote alert goes through this one dialog
     * instance.
     */
    val alertDialog: MessageDialog by lazy { MessageDialog(this) }
    /**
     * Created on first access through the activity's own store and default factory.
     * CreationExtrasProvider gets a null producer, so the activity's default creation extras are
     * always used.
     */
    val viewModel: BookingFlowViewModel by ViewModelLazy(
        BookingFlowViewModel::class,
        ViewModelStoreProvider(this),
        DefaultFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )


    @Inject
    lateinit var presenter: CustomQuotePresenter

    companion object {
        /**
         * Launches with AppConstants.appCode as request code, the same code onActivityResult
         * checks, so a result from this screen can be passed up in turn.
         */
        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, PetWasteActivity::class.java), AppConstants.appCode)
        }
    }

    override fun showButtonText(text: String) {
        setButtonText(text)
    }

    override fun hideProgress() {
        dismissLoading()
    }

    override fun onReset() {
        resetState()
    }

    override fun showTitle(title: Int) {
        this.setTitleRes(title)
    }

    override fun showProgressMax(max: Int) {
        this.setProgressMax(max)
    }

    override fun showFragment(fragment: Fragment, cter: Int, isBackable: Int) {
        this.replaceFragment(fragment, cter, isBackable)
    }

    /**
     * Delegates to the fragment currently in main_container. If that fragment is not a
     * BooleanSource, the Single fails with a PMException carrying code -1 instead of emitting.
     */
    override fun observeResult(): Single<Boolean> {
        val fragment = supportFragmentManager.findFragmentById(R.id.main_container)
        if (fragment is BooleanSource) {
            return (fragment as? BooleanSource)?.observeResult() ?: Single.error(PMException(-1, "Fragment not implementing the OnNextListener "))
        }
        return Single.error(PMException(-1, "Fragment not implementing the OnNextListener "))
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            this.dismiss()
        } else {
            this.dismissProgress()
        }

    }

    override fun close() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with the shared request code and non-null data are forwarded. The activity
        // hands the same code and data to its own caller and closes; any other result leaves it
        // open.
        if (requestCode == AppConstants.appCode && data != null) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before the presenter receives the flow in prepareData.
        presenter.attachView(this)
        presenter.prepareData(viewModel.flow)
        // Replaces any earlier serviceSelection on each creation. The counter's callback does
        // nothing but open the quote alert.
        viewModel.flow.serviceSelection = Counter(null, 1, 100, 1) {
            showQuoteAlert()
        }
    }

    override val serviceType: String get() {
        return jobType
    }

    /**
     * Back navigation submits the flow through onSubmitClicked, while the main button uses
     * submitOrder.
     */
    override fun onBackNavigated() {
        presenter.onSubmitClicked(viewModel.flow)
    }

    override fun onButtonClicked() {
        presenter.submitOrder(viewModel.flow)
    }

    fun resetState() {
        hideLoader()
    }

    private fun showQuoteAlert() {
        alertDialog.setTitle("Alert")
        alertDialog.setMessage("We’ll need to get you a custom quote for this, chat with our custom quote team")
        alertDialog.setIcon(DrawableIds.alertIcon)
        alertDialog.setButtons("Chat now", "Cancel") { isPositive, dialog ->
            onQuoteAlertResult(isPositive, dialog)
        }
        // The isShowing check keeps repeated counter callbacks from showing the dialog again while
        // it is already up. Title, message and buttons are set anew on every call regardless.
        if (!alertDialog.isShowing) alertDialog.show()
    }

    /**
     * Either button closes the dialog; only the positive one also opens the Intercom messenger.
     */
    private fun onQuoteAlertResult(isPositive: Boolean, dialog: AppCompatDialog) {
        if (isPositive) {
            Intercom.client().displayMessenger()
        }
        dialog.dismiss()
    }
}
