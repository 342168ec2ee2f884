/*
 * Hosts the sprinkler blow-out booking flow as a screen driven by an injected BlowOutPresenter,
 * with the view model's bookingData passed to each presenter call. The presenter is attached in
 * onCreate and then asked to start a step; onStartAction and refreshData later hand it the same
 * bookingData. Most view methods forward to inherited screen helpers.
 */
package com.valbenex.app.sprinklerblowout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import app.config.ServiceType
import constants.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import javax.inject.Inject
import com.valbenex.app.R
import app.sprinkler.booking.SprinklerViewModel
import app.payments.checkout.BlowOutPresenter
import sprinklerview.SprinklerBlowOutView

@AndroidEntryPoint(BaseActivity2::class)
class SprinklerBlowOutActivity(
    override val jobType: String = ServiceType.Sprinkler.name
) : Hilt_SprinklerBlowOutActivity(), SprinklerBlowOutView {

    companion object {
        /**
         * Starts this screen under AppConstants.appCode, the same request code this screen checks
         * in onActivityResult before passing a child's result up to its own caller.
         */
        fun start(activity: Activity) = activity.startActivityForResult(
            Intent(activity, SprinklerBlowOutActivity::class.java),
            AppConstants.appCode
        )
    }

    val viewModel: SprinklerViewModel by viewModels()

    @Inject
    lateinit var presenter: BlowOutPresenter

    override fun setButtonText2(text: String) = setButtonText(text)

    override fun onRetryClicked() = retry()

    override fun onSubmitPressed() = onSubmit()

    override fun onStepChanged(step: Int) = setStep(step)

    override fun onProgressChanged(progress: Int) = updateProgress(progress)

    override fun showFragment(fragment: Fragment, id: Int, index: Int) = addFragment(fragment, id, index)

    /**
     * Asks the fragment currently in main_container for its result; if there is no fragment or it
     * isn't a BooleanSource, the caller gets a failing Single rather than null.
     */
    override fun getOnNextResult(): Single<Boolean> {
        return (supportFragmentManager.findFragmentById(R.id.main_container) as? BooleanSource)?.observeResult()
            ?: Single.error(PMException(-1, "Fragment not implementing the OnNextListener "))
    }

    override fun setProgressVisible(visible: Boolean) {
        if (visible) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    override fun closeScreen() = finish()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, or with no data, reach only the base class and this
        // screen stays open.
        if (requestCode == AppConstants.appCode && data != null) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching first gives the presenter a view to drive when startStep runs.
        presenter.attach(this)
        presenter.startStep(viewModel.bookingData)
    }

    override fun onStartAction() {
        presenter.onBlowOutStarted(viewModel.bookingData)
    }

    override fun refreshData() {
        presenter.loadNextStep(viewModel.bookingData)
    }
}
