/*
 * Hosts the taltenor order flow, driven by TaltenorOrderPresenter. Order state lives in a
 * LawnOrderViewModel, alongside the base's taltenorHolder. When the launch intent carries an
 * address as JSON, onCreate marks the order as having an address and posts it to the holder before
 * presenter.initWithAddress. Several FenceOrderContract overrides do something other than their
 * names suggest, for example showLoading opens EmailAddressActivity. Back presses and navigateBack
 * go to handleStateAction, while continueFlow and onRetry go to onProceed.
 */
package com.valbenex.app.landscaping.taltenor.view

import app.addcard.AddCardFragment2
import app.taltenor.TaltenorOrderPresenter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.google.gson.Gson
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.valbenex.app.R
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import app.config.ServiceType
import constants.AppConstants
import app.fence.contract.FenceOrderContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.booking.lawnorder.LawnOrderStep
import app.booking.lawnorder.LawnOrderViewModel
import app.launcher.ActivityNavigator
import app.payments.summary.OrderSummaryFragment

/**
 * Activity responsible for placing taltenor job.
 *
 */

@AndroidEntryPoint(BaseActivity2::class)
class TaltenorActivity(
    override val jobType: String = ServiceType.Taltenor.name
) : FenceOrderContract, Hilt_TaltenorActivity(), ActivityNavigator {

    companion object TaltenorLauncher {

        /**
         * Launch activity.
         *
         * @param context current activity
         */
        fun launch(context: Context) {
            (context as Activity).startActivityForResult(Intent(context, TaltenorActivity::class.java), AppConstants.appCode)
        }

        /**
         * Launch activity.
         *
         * @param context current activity
         * @param address address
         */
        fun launchWithAddress(context: Context, address: AddressResponse?) {
            (context as Activity).startActivityForResult(Intent(context, TaltenorActivity::class.java).putExtra("address", GsonInstrumentation.toJson(Gson(), address)), AppConstants.appCode)
        }

        /**
         * Returns address from intent.
         *
         * @param intent extra.
         */
        private fun getAddress(intent: Intent): AddressResponse? {
            // When the extra is absent, as with launch, this returns null.
            return GsonInstrumentation.fromJson(Gson(), intent.getStringExtra("address"), AddressResponse::class.java)
        }
    }

    @Inject
    lateinit var presenter: TaltenorOrderPresenter

    override val orderRepository = LawnOrderViewModel()

    override fun showLoading() {
        EmailAddressActivity.start(this)
        // The email screen enters with a slide-up animation over a fade-in.
        overridePendingTransition(io.intercom.android.sdk.R.anim.intercom_composer_slide_up, R.anim.activity_fadein)
    }

    override fun hideLoading() {
        (supportFragmentManager.findFragmentById(R.id.main_container) as? OrderSummaryFragment)?.launchAddCard()
    }

    override fun setTitleRes(progress: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            // The animated setProgress overload exists only from API 24 (N). On both paths a
            // negative progress is clamped to 0.
            binding.progressIndicator.setProgress(if (progress < 0) 0 else progress, true)
        else
            binding.progressIndicator.setProgress(if (progress < 0) 0 else progress)
    }

    override fun setResultCode(max: Int) {
        // Despite its name, this sets the progress indicator's maximum.
        binding.progressIndicator.max = max
    }

    override fun onBackPressed() {
        presenter.handleStateAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching before initWithAddress lets the presenter's first callbacks reach this
        // activity.
        presenter.attach(this)
        orderRepository.address = getAddress(intent)
        if (orderRepository.address != null) {
            orderRepository.hasAddress = true
            // The holder's LiveData is set only when an address was decoded, so without one its
            // observers receive nothing from here.
            taltenorHolder.mutableAddressLiveData.value = orderRepository.address
        }
        presenter.initWithAddress(orderRepository, taltenorHolder)
        // The maximum is the step count minus one, so the last step fills the bar. With 5 steps,
        // for example, progress runs from 0 to 4.
        binding.progressIndicator.max = LawnOrderStep.values().size - 1
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun clearSelection() {
        (supportFragmentManager.findFragmentById(R.id.main_container) as? AddCardFragment2)?.submitCard()
    }

    override fun setButtonText(text: String) {
        // The same text serves as the toolbar title and the action button label.
        setToolbarTitle(text)
        binding.actionButton.text = text
    }

    override fun closeActivity(intent: Intent?, resultCode: Int) {
        // When intent is null, resultCode is ignored and the activity finishes with the default
        // result.
        intent?.let { setResult(resultCode, it) }
        finish()
    }

    // The empty state stands for a request in flight, shown with the button loader.
    override fun showEmpty() = showLoader()

    override fun hideEmpty() = hideLoader()

    /**
     * Hiding the next button here only dismisses the progress display.
     */
    override fun hideNextButton() = dismissProgress()

    /** Retries by submitting the current step again. */
    override fun onRetry() = continueFlow()

    override fun navigateBack() {
        presenter.handleStateAction()
    }

    override fun continueFlow() {
        // The same taltenorHolder is passed on every call, so each step works on shared state.
        presenter.onProceed(taltenorHolder)
    }
}
