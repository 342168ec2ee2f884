/*
 * Runs a salting service screen whose view methods pass the presenter's calls on to UI helpers
 * from the base class. In onCreate it attaches itself to the injected presenter and starts payment
 * with the view model's wizard. Back navigation and the main button send that same wizard back to
 * the presenter. A close request or a matching child result is set as this activity's result, and
 * then the activity finishes.
 */
package com.valbenex.app.salting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.checkout.CheckoutPresenter2
import app.config.ServiceType
import com.valbenex.app.R
import app.salting.SaltingViewModel
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import constants.AppConstants
import io.reactivex.Single
import view.contracts.CloseableView
import javax.inject.Inject

/**
 * jobType defaults to the name of ServiceType.Salting and is what serviceType reports.
 */
class SaltingActivity(private var jobType : String = ServiceType.Salting.name) : SaltingActivityBase(), CloseableView {

    /**
     * This must be assigned before onCreate runs, because attachView reads the lateinit field and
     * would throw if it were unset.
     */
    @Inject
    lateinit var presenter: CheckoutPresenter2

    /**
     * The wizard held here is the state passed on every presenter call, so it lives in the view
     * model rather than in the activity.
     */
    val viewModel: SaltingViewModel by viewModels()

    override fun showText(text: String) {
        setButtonText(text)
    }

    override fun hideKeyboard() {
        hideLoader()
    }

    override fun getRouter() {
        completeSalting()
    }

    // The presenter hands the step count and the current step here.
    override fun showProgress(text: Int) {
        setProgressMax(text)
    }

    override fun hideProgress(text: Int) {
        updateProgress(text)
    }

    override fun replaceFragment4(fragment: Fragment, id: Int, tag: Int) {
        replaceFragment(fragment, id, tag)
    }

    /**
     * Resolves only if the fragment in main_container implements BooleanSource. If there is no
     * fragment or it has another type, the Single fails with a PMException carrying code -1.
     */
    override fun getVisibilityStream(): Single<Boolean> {
        return (supportFragmentManager.findFragmentById(R.id.main_container) as? BooleanSource)?.observeResult()
            ?: Single.error(PMException(-1, "Fragment not implementing the OnNextListener "))
    }

    /**
     * A value of true calls dismiss() and a value of false calls dismissProgress().
     */
    override fun setEnabled(it: Boolean) {
        if (it) {
            dismiss()
        } else {
            dismissProgress()
        }
    }

    companion object {
        /**
         * Starting for a result with AppConstants.appCode is what lets onActivityResult below
         * recognise the reply of a nested SaltingActivity.
         */
        fun launch(activity: Activity) {
            val intent = Intent(activity, SaltingActivity::class.java)
            activity.startActivityForResult(intent, AppConstants.appCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only replies to appCode that carry data are forwarded and finish this screen. Any other
        // result leaves the activity open.
        if (requestCode == AppConstants.appCode && data != null) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attachView has to come before proceedToPayment so the presenter has a view to call back.
        presenter.attachView(this)
        presenter.proceedToPayment(viewModel.wizard)
    }

    fun completeSalting() {
        showLoader()
    }

    override fun closeActivity(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override val serviceType: String get() {
        return jobType
    }

    override fun onBackNavigated() {
        presenter.handleStep(viewModel.wizard)
    }

    override fun setLoading(pProgress: Boolean) {
        // The app bar is shown while loading and is removed from layout (GONE) otherwise.
        binding.appBar.visibility = (if (pProgress) View.VISIBLE else View.GONE)
    }

    override fun onButtonClicked() {
        presenter.validateDriveway(viewModel.wizard)
    }
}
