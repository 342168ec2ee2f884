/*
 * Runs the fertilizing order screen: it is started for a result, optionally with an address
 * carried as JSON in the intent, and onCreate hands a QuoteViewModel prefilled with that address
 * to the injected presenter. From then on the presenter drives the screen through the view
 * callbacks, which map to progress-bar changes, loader toggles, opening the email screen and
 * forwarding actions to the fragment in the main container. The presenter is attached in onCreate
 * and again in onResume, and detached in onStop, so its callbacks reach the activity only between
 * those points.
 */
package com.valbenex.app.landscaping.fertilizing.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.google.gson.Gson
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity


import javax.inject.Inject

import app.config.ServiceType
import constants.AppConstants
import com.valbenex.app.R
import app.booking.lawnorder.LawnOrderStep
import app.booking.quote.QuoteViewModel
import app.fertilizing.flow.FertilizingOrderPresenter
import app.payments.summary.OrderSummaryFragment
import app.addcard.AddCardFragment2
import app.navigation2.ActivityView
import app.fence.contract.FenceSummaryContract

class FertilizingActivity(jobType:String = ServiceType.Fertilizing.name) : FertilizingActivityBase(),
    ActivityView, FenceSummaryContract{

    /**
     * The framework creates activities through the no-argument constructor, so serviceType is
     * always the default ServiceType.Fertilizing.name unless a subclass passes another value.
     */
    override val serviceType:String = jobType

    override val summaryRepository = QuoteViewModel()

    /**
     * This must be injected by the time onCreate runs, or reading the lateinit property throws.
     */
    @Inject
    lateinit var presenter: FertilizingOrderPresenter

    companion object Launcher {

        /**
         * With no "address" extra, getStringExtra gives null and Gson returns null.
         * startWithAddress(ctx, null) stores the text "null", which also parses back to null.
         */
        private fun readAddress(intent: Intent) : AddressResponse? {
            val parcelData = intent.getStringExtra("address")
            return Gson().fromJson(parcelData, AddressResponse::class.java)
        }

        /**
         * The context must be an Activity, or the cast throws. The request code is
         * AppConstants.appCode.
         */
        fun start(context: Context) {
            (context as Activity).startActivityForResult(Intent(context, FertilizingActivity::class.java), AppConstants.appCode)
        }

        fun startWithAddress(context: Context, address : AddressResponse?) {
            (context as Activity).startActivityForResult(
                Intent(context, FertilizingActivity::class.java).also {
                    it.putExtra("address", Gson().toJson(address))
                }, AppConstants.appCode)
        }
    }


    override fun showLoading() {
        EmailAddressActivity.start(this)
        overridePendingTransition(io.intercom.android.sdk.R.anim.intercom_composer_slide_up, R.anim.no_transition_animation)
    }

    override fun hideLoading() {
        val summaryFragment =
            supportFragmentManager.findFragmentById(R.id.main_container) as? OrderSummaryFragment
        summaryFragment?.launchAddCard()
    }

    /**
     * The value is clamped at zero, so -1 shows as 0. Only API 24 and later animate the change.
     */
    override fun setTitleRes(progress: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressIndicator.setProgress(if(progress < 0) 0 else progress, true)
        } else {
            binding.progressIndicator.setProgress(if(progress < 0) 0 else progress)
        }
    }

    override fun showErrorMessage(progress: Int) {
        binding.progressIndicator.max =progress
    }

    /**
     * The view is attached before binding so that the presenter can call back while
     * bindFertilizingData runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        val repository =summaryRepository

        presenter.bindFertilizingData(
            fertilizingData = repository.apply {
                // When an address is present, it is also pushed into the shared address LiveData
                // and hasAddress is set, so later pages see it as already chosen.
                address = readAddress(intent)
                repository.address?.let {
                    this.hasAddress = true
                    addressModel.mutableAddressLiveData.value = repository.address
                }
            }, addressViewModel =  addressModel
        )
        // This runs after binding and overrides any maximum the presenter set through
        // showErrorMessage. With N steps, progress runs from 0 to N-1, so the last step fills the
        // bar.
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

    override fun showKeyboard() {
        val addCardFragment =
            supportFragmentManager.findFragmentById(R.id.main_container) as? AddCardFragment2
        addCardFragment?.submitCard()
    }

    override fun setButtonText(text: String) {
        super.setButtonText(text)
        binding.actionButton.text = text
    }

    /**
     * A null intent finishes without setting a result, which Android reports as RESULT_CANCELED.
     */
    override fun closeActivity(intent: Intent?) {
        if (intent != null) {
            setResult(Activity.RESULT_CANCELED, intent)
        }
        finish()
    }

    override fun finishActivity() = finish()

    // The presenter wraps its requests in showEmpty/hideEmpty, so they drive the button loader.
    override fun showEmpty() = showLoader()

    override fun hideEmpty() = hideLoader()

    override fun dismissAll() = dismissLoading()

    override fun showButton() = dismiss()

    override fun hideButton() = dismissProgress()

    /**
     * Back navigation is handed to the presenter's proceedToNextPage, not to the system back
     * stack.
     */
    override fun onBackNavigated() {
      presenter.proceedToNextPage()
    }

    /**
     * The page submit gets the shared addressModel, so the presenter can read the selected
     * address.
     */
    override fun onButtonClicked() {
        presenter.submitCurrentPage(addressModel)
    }
}
