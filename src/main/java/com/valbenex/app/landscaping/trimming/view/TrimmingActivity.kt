/*
 * Hosts the trimming booking flow, where an injected TrimmingPresenter drives the steps and the
 * activity renders progress, buttons and dialogs through the ScreenView and BaseView callbacks.
 * One BookingFlow object is seeded with the address from the launching Intent. It is passed to the
 * presenter and also edited here as plans are toggled. The presenter is attached in onCreate and
 * again in onResume, and detached in onStop. Back presses and the main button are forwarded to the
 * presenter.
 */
package com.valbenex.app.landscaping.trimming.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.lorvinix.valbenex.service.response.address.AddressResponse
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.addcard.AddCardFragment2
import app.booking.lawnorder.LawnOrderStep
import app.config.ServiceType
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import app.funnel3.FunnelOptionsFragment
import com.valbenex.app.R
import app.payments.summary.OrderSummaryFragment
import app.ui.contract.ScreenView
import constants.AppConstants
import events.EventBus
import order.BaseView
import trimming.BookingFlow
import trimming.TrimmingPlanData
import java.util.Locale
import javax.inject.Inject
import ui.TrimmingPresenter

/**
 * Because jobType has a default, Kotlin also generates the no-argument constructor Android uses,
 * so a system-created instance reports ServiceType.Trimming.name.
 */
class TrimmingActivity(private val jobType: String = ServiceType.Trimming.name) :
    HiltTrimmingActivityBase(), ScreenView, BaseView {

    @Inject lateinit var presenter: TrimmingPresenter

    /**
     * The same object is passed to loadTrimmingData and changed in showOrderSummary.
     */
    private val state = BookingFlow()

    fun getState(): BookingFlow = state

    override fun getContext(): Context = this

    /**
     * Opens EmailAddressActivity with a slide-up entry animation.
     */
    override fun showProgress() {
        EmailAddressActivity.start(this)
        overridePendingTransition(io.intercom.android.sdk.R.anim.intercom_composer_slide_up, R.anim.stay)
    }

    /** Hides the step button and its progress row, as CheckoutActivity's hideProgress did (the success page). */
    override fun hideProgress() = dismissProgress()

    override fun showCardRequired() {
        (supportFragmentManager.findFragmentById(R.id.main_container) as? OrderSummaryFragment)?.let { fragment ->
            fragment.launchAddCard()
        }
    }

    override fun setTitleRes(progress: Int) {
        // The animated setProgress overload exists from API 24 (N). Negative input is clamped, so
        // -3 shows as 0.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            binding.progressIndicator.setProgress(if (progress < 0) 0 else progress, true)
        } else {
            binding.progressIndicator.setProgress(if (progress < 0) 0 else progress)
        }
    }

    override fun setTitleRes3(max: Int) {
        binding.progressIndicator.max = max
    }

    /**
     * Because super is not called, system back does not finish the activity by itself; the
     * presenter decides where to go.
     */
    override fun onBackPressed() {
        presenter.goToCurrentPageTarget()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // The address is written into the flow before the presenter receives it. A non-null
        // address also sets addressKnown and is pushed to the address model.
        presenter.loadTrimmingData(state.also { bookingFlow ->
            bookingFlow.address = readAddress(intent)
            bookingFlow.address?.let { address ->
                bookingFlow.addressKnown = true
                addressModel.mutableAddressLiveData.value = address
            }
        }, addressModel)
        // With five steps the max is 4, so the zero-based index of the last step fills the bar.
        binding.progressIndicator.max = LawnOrderStep.values().size - 1
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun showOrderSummary(plan: TrimmingPlanData) {
        // Choosing a plan toggles it. An added plan is removed together with its stored branch;
        // otherwise a sheet collects a branch first.
        if (state.plans.contains(plan)) {
            state.plans.removeAt(state.plans.indexOfFirst { it.id == plan.id })
            val branch = state.branches.remove(plan.id)
            (supportFragmentManager.findFragmentById(R.id.main_container) as? FunnelOptionsFragment)?.reloadOptions()
        } else {
            TrimmingBottomSheet().apply {
                // For example, planInfo "Hedge Work" gives "Let’s talk hedge work". The selection
                // reuses any branch already stored for this plan id.
                message = "Let’s talk ${plan.planInfo.lowercase(Locale.getDefault())}"
                selection = (state.branches)[plan.id]
                setQuotationId(state.quotationId)
                // The plan is added only inside this callback, after its branch is stored, and
                // then the options list is reloaded.
                setOnResult { branch ->
                    state.branches[plan.id] = branch
                    state.plans.add(plan)
                    val fragment =
                        (supportFragmentManager.findFragmentById(R.id.main_container) as? FunnelOptionsFragment)?.also {
                            it.reloadOptions()
                        }
                    fragment
                }
            }.show(
                supportFragmentManager, "openbottomsheet"
            )
        }
    }

    override fun clearInput() {
        (supportFragmentManager.findFragmentById(R.id.main_container) as? AddCardFragment2)?.let { fragment ->
            fragment.submitCard()
        }
    }

    override fun resetForm() {
        AddLaterDialog(this, "Photos are required for our service partners to be able to accurately quote your project", {
            // The callback advances the page first, then logs a skip-photos event that carries
            // quotation_id only when the flow has one.
            presenter.proceedToNextPage()
            EventBus.publish(CustomEvent(EventName.EVENT_TRIMMING_SKIP_PHOTOS, Bundle().apply {
                state.quotationId?.let { this.putString("quotation_id", it) }
            }))
        }).show()
    }

    override fun setButtonText(text: String) {
        super.setButtonText(text)
        binding.actionButton.text = text
    }

    override fun closeActivity(intent: Intent?) {
        // RESULT_CANCELED is set only when an intent is supplied; the activity finishes either
        // way.
        intent?.let {
            setResult(RESULT_CANCELED, it)
        }
        finish()
    }

    override fun finishActivity() = finish()

    // The empty state stands for a request in flight, shown with the button loader.
    override fun showEmpty() = showLoader()

    override fun hideEmpty() = hideLoader()

    override fun onBackNavigated() {
        presenter.goToCurrentPageTarget()
    }

    override fun onButtonClicked() {
        presenter.handleNextStep(addressModel)
    }

    override val serviceType: String get() = jobType

    companion object {
        /**
         * Gson returns null both for a missing extra and for the "null" text that
         * launchWithAddress writes for a null response, so either case leaves the address unset.
         */
        private fun readAddress(intent: Intent) =  Gson().fromJson(intent.getStringExtra("address"), AddressResponse::class.java)

        /**
         * context must be an Activity, or the cast throws; the result comes back under
         * AppConstants.appCode.
         */
        fun launch(context: Context) {
            (context as Activity).startActivityForResult(
                Intent(context, TrimmingActivity::class.java), AppConstants.appCode
            )
        }

        fun launchWithAddress(context: Context, response: AddressResponse?) {
            (context as Activity).startActivityForResult(
                Intent(context, TrimmingActivity::class.java).apply {
                    this.putExtra("address", Gson().toJson(response))
                }, AppConstants.appCode
            )
        }
    }
}
