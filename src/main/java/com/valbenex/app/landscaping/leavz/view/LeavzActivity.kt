/*
 * Runs the leaf-service order screen: it is launched for a result with an optional JSON address,
 * and on creation it fills a per-activity BookingFlow with that address and starts the presenter's
 * order flow together with an activity-scoped SelectionViewModel. The presenter calls back through
 * the view methods to move a five-position progress bar, toggle loaders, open the email screen and
 * trigger actions on the fragment in the main container. Both the system back press and back
 * navigation go to the presenter instead of finishing. When a child started with
 * AppConstants.appCode returns RESULT_OK, the activity passes RESULT_OK up and closes.
 */
package com.valbenex.app.landscaping.leavz.view

import app.checkout.summary.LeavzOrderPresenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.google.gson.Gson
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity


import javax.inject.Inject

import app.config.ServiceType
import constants.AppConstants
import com.valbenex.app.R
import booking2.BookingFlow
import app.viewmodel.SelectionViewModel
import app.payments.summary.OrderSummaryFragment
import app.servicelist.ServiceScreen
import app.activity.NavigableView
import app.addcard.AddCardFragment2

class LeavzActivity(jobType:String = ServiceType.Leavz.name) : LeavzActivityBase(),
    NavigableView, ServiceScreen {

    /**
     * Activities are created through the no-argument constructor, so this is the
     * ServiceType.Leavz.name default.
     */
    override val serviceType:String = jobType

    /**
     * One BookingFlow exists per activity instance. The presenter receives it in onCreate, and
     * getPlan returns the same object.
     */
    private val plan = BookingFlow()

    override fun getPlan(): BookingFlow = plan

    /**
     * Unlike plan, this ViewModel is scoped to the activity and survives configuration changes.
     */
    val viewModel: SelectionViewModel by viewModels()

    companion object Launcher {

        // A missing extra, or one that holds the text "null", gives a null address.
        private fun readAddress(intent: Intent) : AddressResponse? {
            val parcelData = intent.getStringExtra("address")
            return Gson().fromJson(parcelData, AddressResponse::class.java)
        }

        fun start(context: Context) {
            (context as Activity).startActivityForResult(Intent(context, LeavzActivity::class.java), AppConstants.appCode)
        }

        fun startWithAddress(context: Context, address: AddressResponse?) {
            (context as Activity).startActivityForResult(
                Intent(context, LeavzActivity::class.java).also {
                    it.putExtra("address", Gson().toJson(address))
                },
                AppConstants.appCode
            )
        }
    }

    @Inject
    lateinit var presenter: LeavzOrderPresenter

    /**
     * Posting waits until the pending layout is done, so fullScroll(FOCUS_DOWN) reaches the real
     * bottom of newly added content.
     */
    override fun refreshContent() {
        binding.scrollContent?.post { binding.scrollContent.fullScroll(View.FOCUS_DOWN) }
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

    override fun getContext(): Context = this

    /**
     * Negative values are clamped to 0. The change is animated only on API 24 and later.
     */
    override fun setTitleRes(progress: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(if(progress < 0) 0 else progress, true)
        } else {
            binding.progressBar.setProgress(if(progress < 0) 0 else progress)
        }
    }

    override fun setResultCode(progress: Int) {
        binding.progressBar.max =progress
    }

    /**
     * Only a RESULT_OK for request code appCode closes this screen, and it reports RESULT_OK
     * without data. Cancellations and other request codes leave the flow open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if((requestCode == AppConstants.appCode) && (resultCode == Activity.RESULT_OK)) {
            setResult(resultCode)
            finish()
        }
    }

    /**
     * super is not called, so back never finishes the activity directly; routeToCurrentPage
     * decides what happens.
     */
    override fun onBackPressed() {
       presenter.routeToCurrentPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // The address is stored before apply, so the let block sees it and marks hasAddress and
        // the shared address LiveData in one step.
        plan.address = readAddress(intent)

        // The view is attached first so that the presenter's callbacks during startOrderFlow reach
        // this activity.
        presenter.startOrderFlow(
            leavzdata = plan.apply {
                plan.address?.let {
                    this.hasAddress = true
                    addressModel.mutableAddressLiveData.value = plan.address
                }
            }, addOnViewModel = viewModel
        )
        // A maximum of 4 gives positions 0 to 4, so setTitleRes(2) shows the bar half full. This
        // value replaces any maximum set by a callback during startOrderFlow.
        binding.progressBar.max =4
    }


    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun clearSelection() {
        val addCardFragment =
            supportFragmentManager.findFragmentById(R.id.main_container) as? AddCardFragment2
        addCardFragment?.submitCard()
    }

    override fun setButtonText(text: String) {
        super.setButtonText(text)
        binding.actionButton.text = text
    }

    /**
     * resultCode is applied only with a non-null intent. Otherwise the activity finishes with the
     * default RESULT_CANCELED.
     */
    override fun launchActivity(intent: Intent?, resultCode: Int) {
        if (intent != null) {
            setResult(resultCode, intent)
        }
        finish()
    }

    override fun finishActivity() = finish()

    // A page starts with the step progress and the next button shown; hideEmpty hides both.
    override fun showEmpty() = dismiss()

    override fun hideEmpty() = dismissProgress()

    override fun dismissAll() = dismissLoading()

    override fun onBackNavigated() {
        presenter.routeToCurrentPage()
    }

    /**
     * The shared addressModel goes with the continue action, so the presenter can read the chosen
     * address.
     */
    override fun onButtonClicked() {
        presenter.onContinueClicked(addressModel)
    }
}
