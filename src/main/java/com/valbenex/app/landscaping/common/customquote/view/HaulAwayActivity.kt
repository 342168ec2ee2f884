/*
 * Hosts the haul away custom quote flow, driven by CustomQuotePresenter. The launch intent carries
 * a haul-away flag and an address as JSON, and onCreate decodes both into quoteRequest before
 * handing that request to presenter.start. Fragments reach the same quoteRequest through
 * AddonsScreen. Back presses and button clicks go to the presenter, which calls back to swap
 * screens, set button text, update progress and close. The presenter is detached in onPause and
 * attached again in onResume.
 */
package com.valbenex.app.landscaping.common.customquote.view

import screen.AddonsScreen
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import constants.AppConstants
import dialogs2.AlertDialogFragment
import javax.inject.Inject
import app.navigation.NavigationView
import app.quote2.QuoteRequest
import app.customquote.presenter.CustomQuotePresenter

class HaulAwayActivity(override val serviceType: String = "haulaway") : NavigationView, AddonsScreen, HaulAwayActivityBase() {

    companion object HaulAwayLauncher {

        val extraKey = "extra_hual_away"

        fun launchWithAddress(context: Context, address: AddressResponse? = null) {
            (context as Activity).startActivityForResult(Intent(context, HaulAwayActivity::class.java).apply {
                // launchWithAddress always sets this flag to true, and getFlag falls back to false
                // for intents built any other way.
                putExtra(extraKey, true)
            }.putExtra("address", GsonInstrumentation.toJson(Gson(), address)), AppConstants.appCode)
        }

        private fun getFlag(intent: Intent): Boolean {
            return intent.getBooleanExtra(extraKey, false)
        }

        private fun getAddress(intent: Intent): AddressResponse? {
            // When the address extra is missing, getStringExtra returns null and Gson's fromJson
            // returns a null address.
            return GsonInstrumentation.fromJson(Gson(), intent.getStringExtra("address"), AddressResponse::class.java)
        }

    }

    @Inject
    lateinit var presenter: CustomQuotePresenter

    override val quoteRequest = QuoteRequest()

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching before presenter.start lets the presenter's first callbacks reach this
        // activity.
        presenter.attach(this)
        quoteRequest.isHaulaway = HaulAwayLauncher.getFlag(intent)
        quoteRequest.address = HaulAwayLauncher.getAddress(intent)
        presenter.start(quoteRequest)
        binding.progressBar.max = 2
    }

    override fun onPause() {
        super.onPause()
        // Between onPause and onResume the presenter has no view attached.
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    override fun showButtonText(text: String) {
        setButtonText(text)
    }

    override fun closeActivity(intent: Intent?) {
        // A result is set only when the presenter supplies an intent, and then always as
        // RESULT_CANCELED. With a null intent the activity finishes with the default result.
        intent?.let {
            setResult(Activity.RESULT_CANCELED, it)
        }
        finish()
    }

    override fun onBackNavigated() {
        presenter.onBackPressed()
    }

    override fun onButtonClicked() {
        // The submit action always passes 0.0 as its value.
        presenter.onSubmit(0.0)
    }

    override fun dismissStepProgress() {
        dismissProgress()
    }

    override fun openScreen(fragment: AlertDialogFragment, container: Int, backStack: Int) {
        replaceFragment(fragment, container, backStack)
    }

    override fun updateProgress(step: Int) {
        super.setTitleRes(step)
    }

}
