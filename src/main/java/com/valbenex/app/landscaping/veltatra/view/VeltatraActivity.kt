/*
 * Hosts the mulch booking flow. It builds the shared BookingViewModel, restores an address passed
 * in as JSON, then attaches MulchOrderPresenter and binds the model and address model to it. It
 * answers the presenter's FunnelFlowView and WizardView callbacks in three ways: acting on
 * whichever fragment fills R.id.main_container, starting other screens, or driving the progress
 * bar and action button. The presenter is attached in onCreate and in each onResume, and detached
 * in onStop. The counters created here all open one shared custom-quote alert through their
 * callbacks.
 */
package com.valbenex.app.landscaping.veltatra.view

import app.addcard.AddCardFragment2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import app.booking4.BookingStep
import app.booking4.BookingViewModel
import com.google.gson.Gson
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import app.config.ServiceType
import constants.AppConstants
import counter.Counter
import dialogs.MessageDialog
import app.funnel.view.FunnelFlowView
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import app.funnel3.FunnelOptionsFragment
import app.mulch2.MulchOrderPresenter
import app.generated.AttrIds
import app.generated.DrawableIds
import com.valbenex.app.R
import app.payments.summary.OrderSummaryFragment
import wizard.WizardView

class VeltatraActivity(override val serviceType: String = ServiceType.Mulch.name) : HiltVeltatraActivityBase(), FunnelFlowView, WizardView {

    companion object {
        /**
         * The context must be an Activity, or the cast throws. The caller gets the outcome in
         * onActivityResult under AppConstants.appCode.
         */
        fun start(context: Context) {
            (context as Activity).startActivityForResult(
                Intent(context, VeltatraActivity::class.java),
                AppConstants.appCode
            )
        }

        // The address arrives as JSON in the "address" extra and may be absent.
        private fun parseAddress(data: Intent): AddressResponse? {
            // Gson returns null for a null string, so a missing extra yields a null address rather
            // than an exception.
            val address = Gson().fromJson(
                data.getStringExtra("address"), AddressResponse::class.java
            )
            return address
        }

        fun startWithAddress(context: Context, address: AddressResponse?) {
            (context as Activity).startActivityForResult(
                Intent(context, VeltatraActivity::class.java).apply {
                    // A null address is written as the JSON literal null, which parseAddress reads
                    // back as null.
                    putExtra("address", Gson().toJson(address))
                },
                AppConstants.appCode
            )
        }

    }

    @Inject
    lateinit var presenter: MulchOrderPresenter
    /**
     * The dialog is created on first use and then reused, so repeated alerts update one dialog
     * instead of stacking new ones.
     */
    val alertDialog: MessageDialog by lazy {
        MessageDialog(this)
    }

    private var model = BookingViewModel()

    override fun getOrderSummary(): BookingViewModel {
        return model
    }


    override fun showProgress() {
        val fragment = supportFragmentManager.findFragmentById(R.id.main_container)
        // Reloads funnel options from the fragment's own data source. Nothing happens when another
        // fragment is on screen.
        if (fragment is FunnelOptionsFragment) {
            fragment.funnelOptionsUIModel.dataSource.apply {
                fragment.presenter.loadFunnelOptions(this)
            }
        }
    }

    override fun showAddAreaDialog() {
        // The confirmed pair arrives as question1 then question2, so the width counter's value is
        // forwarded first when the presenter adds the bed area.
        val dialog = QuantityDialog(this,
            Counter("width", 1, 100, 1) { showCustomQuoteAlert() },
            Counter("length", 1, 100, 1) { showCustomQuoteAlert() }
        ) { width: Int, length: Int ->
            presenter.addBedArea(
                width,
                length
            )
        }
        dialog.show()
    }

    override fun showNextButton() {
        EmailAddressActivity.start(this)
        overridePendingTransition(io.intercom.android.sdk.R.anim.intercom_composer_slide_up, AttrIds.scale_up_out_anim)
    }

    override fun hideNextButton() = dismissProgress()

    override fun showCardRequired() {
        val fragment = supportFragmentManager.findFragmentById(R.id.main_container)
        // A card prompt happens only when the order summary fragment is showing. Otherwise the
        // call does nothing.
        if (fragment is OrderSummaryFragment) {
            fragment.launchAddCard()
        }
    }

    override fun getContext(): Context {
        return this
    }

    override fun setTitleRes(titleResId: Int) {
        // The passed value becomes the progress indicator's current position.
        binding.progressIndicator.setProgress(titleResId)
    }

    override fun setStepIndex(titleResId: Int) {
        // The passed value becomes the indicator's maximum, replacing the one set in onCreate.
        binding.progressIndicator.setMax(titleResId)
    }

    override fun onBackPressed() {
        // System back goes to the presenter instead of leaving, the same as onBackNavigated.
        presenter.onNextButtonClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The location counter is set before bindMulchData, so the bound model already holds it.
        getOrderSummary().setSelectedLocation(Counter(null, 1, 300, 1) { showCustomQuoteAlert() })
        presenter.attach(this)
        val data = intent
        getOrderSummary().selectAddress(parseAddress(data))
        // hasAddress and the address live data change only when the extra parsed to a non-null address.
        if (getOrderSummary().address != null) {
            getOrderSummary().setHasAddress(true)
            addressModel.mutableAddressLiveData.value = getOrderSummary().address
        }
        // Binding runs after the address is applied, so the presenter receives the restored
        // address.
        presenter.bindMulchData(getOrderSummary(), this.addressModel)
        // With five BookingStep values the max is 4, so progress runs from 0 to 4.
        binding.progressIndicator.max = BookingStep.values().size - 1
    }

    override fun onResume() {
        super.onResume()
        // This repeats the attach from onCreate on the first launch, and pairs with the detach in
        // onStop on later resumes.
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun finishFlow() {
        val fragment = supportFragmentManager.findFragmentById(R.id.main_container)
        // The card is submitted only when the add-card fragment is showing.
        if (fragment is AddCardFragment2) {
            fragment.submitCard()
        }
    }

    private fun showCustomQuoteAlert(){
        alertDialog.setTitle("Alert")
        alertDialog.setMessage(
            "We’ll need to get you a custom quote for this, chat with our custom quote team")
        alertDialog.setIcon(DrawableIds.ic_error_black_24dp)
        alertDialog.setButtons("Chat now", "Cancel") { b: Boolean, alertThatgotClosed: AppCompatDialog ->

            if (b) {
                Intercom.client().displayMessenger()
            }

            alertThatgotClosed.dismiss()
        }
        // The check keeps a single visible instance when the alert is triggered again, though its
        // title, message and buttons are reset on each call.
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
    }

    override fun setButtonText(text: String) {
        savedButtonText = text
        binding.actionButton.setText(text)
    }

    override fun closeActivity(data: Intent?, resultCode: Int) {
        // Without data no result is set, so the caller sees any result set earlier, which is
        // RESULT_CANCELED by default.
        if (data != null) {
            setResult(resultCode, data)
        }
        finish()
    }

    override fun finishActivity() = finish()

    // The empty state stands for a request in flight, shown with the button loader.
    override fun showEmpty() = showLoader()

    override fun hideEmpty() = hideLoader()

    override fun dismissAll() = dismissLoading()

    override fun onBackNavigated() {
        presenter.onNextButtonClicked()
    }

    override fun onButtonClicked() {
        // The action button advances the flow with the activity's address model.
        presenter.onPageNext(addressModel)
    }
}
