/*
 * Runs a multi-step custom quote flow as the view of an injected CustomQuotePresenter. In onCreate
 * the activity hands itself to the presenter, starts it with the JobFlowViewModel state, and later
 * forwards back and action-button events with that same state. Each FunnelStepView callback
 * delegates straight to a helper of CustomQuoteActivityBase. The presenter is detached in
 * onDestroy. A result that comes back under RequestCodeHolder's code with data is passed up before
 * the activity finishes.
 */
package com.valbenex.app.exteriorService.customquotev2.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import constants.RequestCodeHolder
import app.quote6.CustomQuotePresenter
import app.gutter.view.FunnelStepView
import io.reactivex.Single
import javax.inject.Inject
import jobflow.JobFlowViewModel
import com.valbenex.app.R

class CustomQuoteActivity(override val serviceType: String = "customquote") : CustomQuoteActivityBase(), FunnelStepView {

    /**
     * Scoped to this activity by viewModels(), so the same state object survives configuration
     * changes and is what start, onBack and onNext all receive.
     */
    val viewModel: JobFlowViewModel by viewModels()

    /**
     * Must be injected before onCreate reaches attachView; reading the lateinit field earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: CustomQuotePresenter


    override fun showProgress() {
        showProgressDialog()
    }

    override fun hide() {
        hideProgress()
    }

    override fun showLoading() {
        showLoader()
    }

    override fun hideProgress4() {
        hideLoader()
    }

    override fun showError(message: String) {
        setButtonText(message)
    }

    override fun setStepIndex(index: Int) {
        setTitleRes(index)
    }

    override fun showStepTitle(title: Int) {
        setProgressMax(title)
    }

    override fun onPhotoResult(fragment: Fragment, resultCode: Int, actionId: Int) {
        replaceFragment(fragment, resultCode, actionId)
    }

    /**
     * With no fragment in the container, or one that is not a BooleanSource, this returns
     * Single.error with a PMException coded -1 instead of the fragment's result.
     */
    override fun canProceed(): Single<Boolean> {
        return (supportFragmentManager.findFragmentById(R.id.main_container) as? BooleanSource)?.observeResult()
            ?: Single.error(PMException(-1, "Fragment not implementing the OnNextListener "))
    }


    override fun setNextEnabled(active: Boolean) {
        // Shows or hides the action button with the step indicator (hidden on the success step).
        if (active)
            dismiss()
        else
            dismissProgress()
    }

    override fun finishStep() {
        finish()
    }

    companion object {
        fun launch(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, CustomQuoteActivity::class.java),
                RequestCodeHolder.toInt()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCodeHolder.toInt()) {
            // A child that finishes without an intent leaves this activity open; only results
            // carrying data are forwarded, with their result code.
            data?.let {
                setResult(resultCode, data)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before start so the presenter already has its view when start runs.
        presenter.attachView(this)
        presenter.start(viewModel.state)

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }


    override fun onBackNavigated() {
        presenter.onBack(viewModel.state)
    }

    override fun onButtonClicked() {
        presenter.onNext(viewModel.state)
    }
}
