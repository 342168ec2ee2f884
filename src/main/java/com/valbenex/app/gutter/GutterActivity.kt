/*
 * Runs the gutter booking flow as a MulchFlowView, backed by the injected GutterPresenter and a
 * BookingViewModel whose bookingFlow goes to every presenter call. onCreate attaches the view and,
 * unless it is restoring saved state, calls prepareGutter. Back navigation triggers onGutterStep
 * and the button triggers observeGutter. Presenter callbacks are forwarded to
 * GutterActivityHiltBase helpers. The activity finishes either via closeActivity or by passing a
 * matching child result on to whoever started it.
 */
package com.valbenex.app.gutter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.booking7.BookingViewModel
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import app.config.ServiceType
import constants.AppConstants
import checkout3.GutterPresenter
import io.reactivex.Single
import javax.inject.Inject
import navigation2.MulchFlowView
import com.valbenex.app.R

/**
 * jobType defaults to the Gutter service name, and serviceType reports it.
 */
class GutterActivity(
    private var jobType: String = ServiceType.Gutter.name
) : GutterActivityHiltBase(), MulchFlowView {

    /**
     * Must be set before onCreate runs, because onCreate calls attachView on it right after
     * super.onCreate.
     */
    @Inject
    lateinit var presenter: GutterPresenter

    /**
     * Activity-scoped, so bookingFlow keeps its state across configuration changes.
     */
    val viewModel: BookingViewModel by viewModels()

    override fun showError(text: String) {
        setButtonText(text)
    }

    override fun goBack() {
        hideLoader()
    }

    override fun getCheckoutState() {
        showLoader()
    }

    override fun setLoadingTitle(loadingString: Int) {
        setTitleRes(loadingString)
    }

    override fun setProgressStep(currentProgress: Int) {
        setProgressMax(currentProgress)
    }

    /**
     * Passes the fragment, container id and tag unchanged to the base replaceFragment.
     */
    override fun replaceFragment3(fragment: Fragment, containerId: Int, tag: Int) {
        replaceFragment(fragment, containerId, tag)
    }

    // The current content fragment supplies the result; any other fragment yields an error.
    override fun observeBackPress(): Single<Boolean> {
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
         * The request code AppConstants.appCode is the one onActivityResult below checks.
         */
        fun start(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, GutterActivity::class.java),
                AppConstants.appCode
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold for the activity to forward resultCode and data and then
        // finish. Any other request code, or a null Intent, is ignored.
        if (requestCode == AppConstants.appCode) {
            if (data != null) {
                setResult(resultCode, data)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // On recreation the view model already holds bookingFlow, so prepareGutter runs only on a
        // fresh start.
        if (savedInstanceState == null)
            presenter.prepareGutter(viewModel.bookingFlow)
    }

    override fun closeActivity(activitRestult: Int) {
        // Finishes with a bare result code and no data Intent.
        setResult(activitRestult)
        finish()
    }

    override fun onBackNavigated() {
        presenter.onGutterStep(viewModel.bookingFlow)
    }

    override fun onButtonClicked() {
        presenter.observeGutter(viewModel.bookingFlow)
    }


    /**
     * Reports the constructor's jobType.
     */
    override val serviceType: String get() {
        return jobType
    }
}
