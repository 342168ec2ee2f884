/*
 * Runs the DalteMex booking flow as a BookingFlowView: onCreate attaches the injected
 * DalteMexPresenter, seeds the shared BookingState with any address from the launch intent, and
 * passes state and addressModel to presenter.setup(). From then on the presenter drives the screen
 * through the callbacks here, which swap fragments, set progress and button text, and close with a
 * result, while back navigation and the main button go back to the presenter.
 */
package com.valbenex.app.exteriorService.daltemex.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.booking2.BookingState
import app.booking2.BookingStep
import com.google.gson.Gson
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.valbenex.app.R
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import app.config.ServiceType
import constants.AppConstants
import flow.BookingFlowView
import androidx.fragment.app.Fragment
import checkout.DalteMexPresenter
import javax.inject.Inject

/**
 * Android creates activities through the no-argument constructor, so when the system launches this
 * screen jobType keeps its default, ServiceType.DalteMex.name.
 */
public class DalteMexActivity(private val jobType: String = ServiceType.DalteMex.name) : DalteMexBaseActivity(), BookingFlowView {
    @Inject
    lateinit var presenter: DalteMexPresenter
    /**
     * One BookingState per activity instance; getFeatureComponent() returns this object, so the
     * local state in onCreate and the presenter work on it.
     */
    private val state: BookingState = BookingState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.presenter.attachView(this)
        // The bar counts steps from zero: with five BookingStep values the maximum is 4.
        // setMaxProgress() can replace this later.
        binding.progressIndicator.max = BookingStep.values().size - 1
        val state = getFeatureComponent()
        state.address = readAddress(intent)
        if (state.address != null) {
            state.addressSelected = true
            // The view model must hold the address before setup() so the presenter sees the
            // preselected address.
            addressModel.mutableAddressLiveData.value = state.address
        }

        this.presenter.setup(state, addressModel)
    }

    /**
     * Parses the JSON string that startWithAddress() stored under the "address" key back into an
     * AddressResponse.
     */
    private fun readAddress(intent: Intent): AddressResponse? {
        val addressJSON = intent.getStringExtra("address")
        return GsonInstrumentation.fromJson(Gson(), addressJSON, AddressResponse::class.java)
    }

    override fun closeActivity(data: Intent?) {
        if (data != null) {
            // With non-null data the result code is 0; with null data no result is set, but the
            // activity finishes either way.
            setResult(0, data)
        }
        finish()
    }

    override fun getJobType(): String {
        return jobType
    }

    override val serviceType: String
        get() = jobType

    /**
     * Back navigation goes through startJob() to presenter.onNextClicked(), and the main button
     * through refreshJob() to onProceedClicked() with the current addressModel.
     */
    override fun onBackNavigated() = startJob()

    override fun onButtonClicked() = refreshJob()

    override fun startJob() {
        this.presenter.onNextClicked()
    }

    override fun getFeatureComponent(): BookingState {
        return state
    }

    override fun refreshJob() {
        this.presenter.onProceedClicked(addressModel)
    }

    override fun hideLoading() {
        hideProgress()
    }

    override fun setProgressStep(step: Int) {
        super.updateProgress(step)
    }

    override fun showFragment(fragment: Fragment, enterAnim: Int, exitAnim: Int) {
        replaceFragment(fragment, enterAnim, exitAnim)
    }

    override fun updateButtonText(text: String) {
        // The text is stored in savedButtonText as well as shown.
        savedButtonText = text
        setButtonText(text)
    }

    override fun openEmailAddress() {
        EmailAddressActivity.start(this)
        overridePendingTransition(io.intercom.android.sdk.R.anim.intercom_composer_slide_up, R.anim.stay)
    }

    override fun setMaxProgress(max: Int) {
        binding.progressIndicator.max = max
    }

    @Instrumented
    companion object {
        /**
         * The context must be an Activity; any other Context fails the cast with a
         * ClassCastException.
         */
        fun start(context: Context) {
            (context as Activity).startActivityForResult(Intent(context, DalteMexActivity::class.java), AppConstants.appCode)
        }

        fun startWithAddress(context: Context, address: AddressResponse?) {
            val activity = context as Activity
            val intent = Intent(context, DalteMexActivity::class.java)
            intent.putExtra("address", GsonInstrumentation.toJson(Gson(), address))
            activity.startActivityForResult(intent, AppConstants.appCode)
        }
    }
}
