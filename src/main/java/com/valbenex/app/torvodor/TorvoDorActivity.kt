/*
 * Hosts the booking flow screen for the TorvoDor service. Hilt injects the presenter, and onCreate
 * registers the activity as its OtpView and has it show the first step from the state of an
 * activity-scoped BookingViewModel. Back navigation and the main button pass that same state back
 * to the presenter. The presenter moves between steps through startFragmentForResult, which swaps
 * the fragment with its request and flow ids. The activity closes through closeActivity, or when a
 * screen it started with AppConstants.appCode returns data.
 */
package com.valbenex.app.torvodor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.booking.BookingViewModel
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import com.valbenex.app.R
import app.config.ServiceType
import constants.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import javax.inject.Inject
import app.torvodor.TorvodorPresenter
import app.verification.OtpView
import app.inject.CheckoutActivity

/**
 * Activity for the snow blowing flow.
 */
@AndroidEntryPoint(CheckoutActivity::class)
class TorvoDorActivity(private val jobType: String = ServiceType.TorvoDor.name) :
    Hilt_TorvoDorActivity(), OtpView {

    /**
     * lateinit: it is filled by Hilt injection during super.onCreate, so reading it earlier
     * throws.
     */
    @Inject
    lateinit var presenter: TorvodorPresenter

    /**
     * Kept in the activity's ViewModelStore, so the booking state outlives configuration changes.
     */
    private val viewModel: BookingViewModel by viewModels()

    override fun setLoading(enabled: Boolean) {
        when {
            enabled -> dismiss()
            else -> dismissProgress()
        }
    }

    /**
     * The as? cast treats an empty main_container and a fragment that is not a BooleanSource
     * alike, both ending with PMException code -1.
     */
    override fun observeResendState(): Single<Boolean> {
        // Falls back to an error when the shown fragment does not provide a result
        return (supportFragmentManager.findFragmentById(R.id.main_container) as? BooleanSource)?.observeResult()
            ?: Single.error(PMException(-1, "Fragment not implementing the OnNextListener "))
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.appBar.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun showMessage(text: String) {
        setButtonText(text)
    }

    override fun setDescription(res: Int) {
        setProgressMax(res)
    }

    override fun setTitle(res: Int) {
        updateProgress(res)
    }

    override fun closeActivity(resultCode: Int) {
        // With no Intent given, the caller's onActivityResult receives resultCode with null data.
        setResult(resultCode)
        finish()
    }

    override fun startFragmentForResult(fragment: Fragment, request: Int, flowId: Int) {
        // Delegates to replaceFragment, passing request and flowId on unchanged.
        replaceFragment(fragment, request, flowId)
    }

    override fun hideKeyboard() {
        hideLoader()
    }

    override fun showBlockingProgress() {
        showLoader()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first so injection has filled the presenter before attachView.
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // Called after attachView, so the view is registered when the presenter shows the first
        // step.
        presenter.showInitialStep(viewModel.state)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to this activity's own caller only when they match the request
        // code and carry data; otherwise the activity stays open.
        if(requestCode == AppConstants.appCode && data != null){
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onBackNavigated() {
        presenter.goBack(viewModel.state)
    }

    override fun onButtonClicked() {
        presenter.placeOrder(viewModel.state)
    }

    /**
     * The system creates activities through the no-argument constructor, so jobType keeps
     * ServiceType.TorvoDor.name there.
     */
    override val serviceType: String get() {
        return jobType
    }

    companion object {
        fun start(activity: Activity) {
            // Uses AppConstants.appCode, the same code onActivityResult checks on returning
            // results.
            activity.startActivityForResult(Intent(activity, TorvoDorActivity::class.java), AppConstants.appCode )
        }
    }
}
