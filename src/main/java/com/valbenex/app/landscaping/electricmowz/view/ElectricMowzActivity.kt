/*
 * Hosts the electric mowing booking flow as the view for ElectricMowzOrderPresenter, which drives
 * it through the BaseView and ActivityView callbacks. onCreate fills a BookingFlowState from the
 * intent extras, pushes any address into addressModel and hands both to the presenter. Later
 * presenter calls move the progress bar, swap loaders, open other screens or act on the fragment
 * in main_container. The presenter is attached in onCreate and onResume and detached in onStop, so
 * callbacks only arrive while the activity is visible.
 */
package com.valbenex.app.landscaping.electricmowz.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.google.gson.Gson
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import app.addcard.AddCardFragment2
import app.booking5.BookingFlowState
import app.booking5.BookingStep
import mowing.ElectricMowzOrderPresenter
import app.config.ServiceType
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import app.fencegate.view.ActivityView
import app.generated.AttrIds
import order.BaseView
import app.payments.summary.OrderSummaryFragment
import app.prefs.UserPrefs
import com.valbenex.app.webview.view.WebViewActivity
import constants.AppConstants
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import io.intercom.android.sdk.R
import javax.inject.Inject

class ElectricMowzActivity(
    jobType: String = ServiceType.Elmow.name
) : ElectricMowzActivityBase(), BaseView, ActivityView {
    /**
     * Android creates activities through the no-argument constructor, so a framework-started
     * instance always gets the ServiceType.Elmow.name default.
     */
    override val serviceType: String = jobType
    override fun getContext(): Context = this
    /**
     * Used from onCreate onward, so it must be injected before then, or the lateinit access
     * throws.
     */
    @Inject lateinit var presenter: ElectricMowzOrderPresenter
    @Inject lateinit var helper: UserPrefs
    override fun showProgress() {
        postScrollToBottom()
    }

    override fun finishActivity() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Shows toBeShown as the dialog message under a fixed title. "Fill form" opens the web page,
     * and the dialog closes on its own as alert dialog buttons do, while "Dismiss" closes it
     * explicitly.
     */
    override fun showTitle(toBeShown: String?) {
        DialogBuilder(this)
            .setTitle("No market available")
            .setMessage(toBeShown)
            .setPositiveButton(
                "Fill form",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        WebViewActivity.start(
                            this@ElectricMowzActivity,
                            "https://www.company.example/property-manager-hoa-realtor-lawn-and-snow-services/"
                        )
                    }
                }
            )
            .setNegativeButton(
                "Dismiss",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        dialog?.dismiss()
                    }
                }
            )
            .show()
    }

    /**
     * Opens the email address screen with a slide-up enter animation instead of the default
     * transition.
     */
    override fun clearSelection() {
        EmailAddressActivity.start(this@ElectricMowzActivity)
        overridePendingTransition(R.anim.intercom_composer_slide_up, AttrIds.exitAnimation)
    }

    /**
     * Acts only when the order summary fragment is showing; otherwise nothing happens.
     */
    override fun finishScreen() {
        val frag = supportFragmentManager.findFragmentById(com.valbenex.app.R.id.main_container)
        if (frag is OrderSummaryFragment) {
            frag.launchAddCard()
        }
    }

    /**
     * Negative values are clamped, so -1 shows as 0; the animated setProgress overload exists only
     * from API 24.
     */
    override fun setTitleRes(value: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(if (value >= 0) value else 0, true)
        } else {
            binding.progressBar.progress = if (value >= 0) value else 0
        }
    }

    override fun setMessageResId(value: Int) {
        binding.progressBar.max = value
    }

    override fun onBackNavigated() {
        // Back from the toolbar and the system back button go to the same presenter call, which is
        // told whether this is a recurring booking.
        presenter.onBackNavigation(recurringIdFromIntent(intent) != null)
    }

    override fun onBackPressed() {
        // super is not called, so the presenter alone decides whether and how the screen closes.
        presenter.onBackNavigation(recurringIdFromIntent(intent) != null)
    }

    /**
     * Shared with the presenter through bindMowzData, so the presenter's changes show up in this
     * instance.
     */
    val viewModel = BookingFlowState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // A booking counts as prefilled only when start was given an address id.
        viewModel.prefilled = addressIdFromIntent(intent) != null
        if (addressIdFromIntent(intent) != null) {
           // Builds the address from its id and display string; the string may be null.
           val addresss =  AddressResponse(
               addressIdFromIntent(
                   intent
               ), addressString = addressStringFromIntent(intent)
            )
            viewModel.address = addresss
        }
        viewModel.notes5 = recurringIdFromIntent(intent)

        // Fall back to the full address passed as JSON when none was built from its id
        viewModel.address = if (viewModel.address == null) addressFromIntent(
            intent
        ) else viewModel.address
        // Marks the address as chosen and posts it to addressModel's live data before the
        // presenter is bound.
        if (viewModel.address != null) {
            viewModel.addressSelected = true
            addressModel.mutableAddressLiveData.value = viewModel.address
        }
        presenter.bindMowzData(viewModel, addressModel)
        // With seven booking steps the bar would run from 0 to 5.
        binding.progressBar.max = BookingStep.values().size - 2
    }


    // The empty state stands for a request in flight, shown with the button loader.
    override fun showEmpty() = showLoader()

    override fun hideEmpty() = hideLoader()

    override fun dismissAll() = dismissLoading()

    override fun hideNextButton() = dismissProgress()

    /**
     * Hands the current address state to the presenter for it to act on.
     */
    override fun onButtonClicked() {
        presenter.onAddressViewModelChanged(addressModel)
    }

    override fun onResume() {
        super.onResume()
        // Needed because onStop detaches the presenter; without this a screen that comes back
        // would get no callbacks.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

     /**
      * Submits the card only if the add-card fragment is the one in main_container.
      */
     override fun enableSubmit() {
        val frag = supportFragmentManager.findFragmentById(com.valbenex.app.R.id.main_container)
        if (frag is AddCardFragment2) {
            frag.submitCard()
        }
    }

    override fun setButtonText(text: String) {
        // Stored in savedButtonText as well as shown on the button.
        savedButtonText = text
        binding.actionButton.text = text
    }

    override fun closeActivity(intent: Intent?, resultCode: Int) {
        // With a null intent no result is set here, so any earlier result stands.
        if (intent != null) setResult(resultCode, intent)
        finish()
    }
    companion object {
        /**
         * Reads the "address" extra as JSON.
         */
        private fun addressFromIntent(intent: Intent): AddressResponse? =
            GsonInstrumentation.fromJson( Gson(), intent.getStringExtra("address"), AddressResponse::class.java)
        private fun recurringIdFromIntent(intent: Intent): String? {
            return intent.getStringExtra("recurring_id")
        }
        private fun addressIdFromIntent(intent: Intent): String? {
            return intent.getStringExtra("address_id")
        }
        private fun addressStringFromIntent(intent: Intent): String? {
            return  intent.getStringExtra("address_string")
        }
        /**
         * context must be an Activity, or the cast below throws. Null arguments are stored as null
         * extras, so onCreate treats them as absent.
         */
        fun start(
            context: Context,
            address_id: String? =null,
            recurringId: String? = null,
            addressString : String? = null
        ) {
            val intent = Intent(context, ElectricMowzActivity::class.java)
            intent.putExtra("address_id", address_id)
            intent.putExtra("recurring_id", recurringId)
            intent.putExtra("address_string", addressString)
            (context as Activity).startActivityForResult(intent, AppConstants.appCode)
        }
    }
}
