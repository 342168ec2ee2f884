/*
 * Hosts the Melrorix booking flow as a BookingFlowView. onCreate attaches the activity to the
 * injected CheckoutPresenter2 and, only on first creation, asks it to prepare the step from the
 * view model's form. Presenter callbacks arrive on the view methods, which forward to base-class
 * UI helpers. Back navigation and the button hand the same form back to the presenter. The
 * activity ends either through closeActivity or by passing a matching child result on to its own
 * caller.
 */
package com.valbenex.app.garden

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.booking.view2.BookingFlowView
import callbacks.BooleanSource
import app.checkout4.CheckoutPresenter2
import com.valbenex.app.error.PMException
import app.config.ServiceType
import constants.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import melrorix.MelrorixViewModel
import io.reactivex.Single
import javax.inject.Inject
import com.valbenex.app.R
import app.inject.CheckoutActivity

/**
 * Android creates activities through the no-argument constructor that the all-default parameter
 * yields, so jobType always starts as the Melrorix service name.
 */
@AndroidEntryPoint(CheckoutActivity::class)
class MelrorixActivity(
    private var jobType: String = ServiceType.Melrorix.name
) : Hilt_MelrorixActivity(), BookingFlowView {

    /**
     * Hilt injects this during super.onCreate, so onCreate reads it only after that call.
     */
    @Inject
    lateinit var presenter: CheckoutPresenter2

    /**
     * viewModels() scopes this to the activity, so the form survives configuration changes and is
     * the single object each presenter call receives.
     */
    val viewModel: MelrorixViewModel by viewModels()

    override fun showMessage(text: String) {
        setButtonText(text)
    }

    override fun goBack() {
        hideLoader()
    }

    override fun getRouter() {
        showLoader()
    }

    override fun setLoading(loadingString: Int) {
        setTitleRes(loadingString)
    }

    override fun setStep(step: Int) {
        setTitleRes(step)
    }

    override fun showStep(step: Int) {
        setProgressMax(step)
    }

    // BookingFlowView.replaceFragment is served by CheckoutActivity.replaceFragment (fragment,
    // enter and exit animations).

    // The current content fragment supplies the result; any other fragment yields an error.
    override fun observeLoading(): Single<Boolean> {
        (supportFragmentManager.findFragmentById(R.id.main_container) as? BooleanSource)?.observeResult()
            ?.let { return it }
        return Single.error(PMException(-1, "Fragment not implementing the OnNextListener "))
    }

    override fun setLoading(showLoading: Boolean) {
        if (showLoading)
            dismiss()
        else
            dismissProgress()
    }

    companion object {
        /**
         * Launches with AppConstants.appCode, the only request code this class's onActivityResult
         * reacts to.
         */
        fun start(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, MelrorixActivity::class.java),
                AppConstants.appCode
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an appCode result that carries data is copied into this activity's own result
        // before it finishes. A child that returns no Intent leaves this activity open.
        if (requestCode == AppConstants.appCode) {
            if (data != null) {
                setResult(resultCode, data)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before prepareStep, so callbacks the presenter makes while
        // preparing have a view to reach.
        presenter.attachView(this)
        // A non-null bundle means the activity is being recreated, and the view model still holds
        // the form, so the step is not prepared a second time.
        if (savedInstanceState == null)
            presenter.prepareStep(viewModel.form)
    }

    override fun closeActivity(activitRestult: Int) {
        // Sets only the result code, with no data Intent, before finishing.
        setResult(activitRestult)
        finish()
    }

    override fun onBackNavigated() {
        presenter.onDataChanged(viewModel.form)
    }

    override fun onButtonClicked() {
        presenter.placeOrder(viewModel.form)
    }


    /**
     * Returns the constructor value, which is the Melrorix service name unless another is passed.
     */
    override val serviceType: String get() {
        return jobType
    }
}
