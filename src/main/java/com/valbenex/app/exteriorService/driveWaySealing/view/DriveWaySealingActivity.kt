/*
 * Hosts the driveway sealing flow and owns the single AddressParams that the presenter and the
 * host's fragments share through PresenterHolder. onCreate decodes an optional address from a JSON
 * extra into that state before starting the injected presenter. The back and action-button events
 * hand the same object to onBack and onNext. The presenter is attached in onCreate and again in
 * onResume, and detached in onStop.
 */
package com.valbenex.app.exteriorService.driveWaySealing.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.landscaping.quote.MulchCheckoutFragment
import com.google.gson.Gson
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import app.config.ServiceType
import constants.RequestCodeHolder
import app.driveway.presenter.DrivewaySealingPresenter
import app.view.NavigationView
import javax.inject.Inject
import app.order.AddressParams
import presenterview.PresenterHolder
import com.valbenex.app.R

class DriveWaySealingActivity constructor(override val serviceType: String = ServiceType.DrivewaySealing.name)
    : DriveWaySealingActivityBase(), NavigationView, PresenterHolder {

    /**
     * One instance per activity object; presenterState returns it by reference, so edits a
     * fragment makes, such as the weight, are seen when onNext runs.
     */
    private val model = AddressParams()

    override val presenterState: AddressParams
        get() = model

    lateinit var presenter: DrivewaySealingPresenter
        @Inject set

    override fun setButtonTextRes(max: Int) {
        this.binding.progressIndicator.max = max
    }

    override fun hideButton() {
        EmailAddressActivity.start(this)
        overridePendingTransition(io.intercom.android.sdk.R.anim.intercom_composer_slide_up, R.anim.intercom_composer_stay)
    }

    override fun showButton() {
        val fragment = supportFragmentManager.findFragmentById(R.id.main_container)
        if (fragment is MulchCheckoutFragment) {
            fragment.showEmpty()
        }
    }

    override fun setTitleRes(step: Int) {
        this.binding.progressIndicator.progress = step
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // apply returns the same model, so also starts the presenter with the address already
        // filled in.
        presenterState.apply {
            this.address = parseAddress(this@DriveWaySealingActivity.intent)
        }.also {
            presenter.start(it)
        }
        // This runs after presenter.start, so it overrides any setButtonTextRes call made during start.
        binding.progressIndicator.max = 5
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches after onStop detached the presenter, for example on return from
        // EmailAddressActivity.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun setButtonText(text: String) {
        this.binding.actionButton.text = text
    }

    override fun closeActivity(intent: Intent?) {
        intent?.let {
            // 0 equals Activity.RESULT_CANCELED, so the caller gets the intent under that code;
            // with a null intent no result is set before finishing.
            setResult(0, intent)
        }
        finish()
    }

    /** The success page shows no step progress and no action button. */
    override fun finishActivity() {
        dismissProgress()
    }

    override fun onBackNavigated() {
        presenter.onBack(this.presenterState)
    }

    override fun onButtonClicked() {
        presenter.onNext(this.presenterState)
    }

    /**
     * Companion object to start the DriveWaySealingActivity
     */
    companion object {
        fun start(context: Context) {
            // context must be an Activity; the cast throws ClassCastException otherwise.
            val starter = Intent(context, DriveWaySealingActivity::class.java)
            (context as Activity).startActivityForResult(starter, RequestCodeHolder.toInt())
        }

        fun startWithAddress(context: Context, address: AddressResponse?) {
            val starter = Intent(context, DriveWaySealingActivity::class.java)
            // Gson writes a null address as the text null, which parseAddress turns back into
            // null.
            val json = Gson().toJson(address)
            starter.putExtra("address", json)
            (context as Activity).startActivityForResult(starter, RequestCodeHolder.toInt())
        }

        private fun parseAddress(intent: Intent): AddressResponse? {
            // With no extra, getStringExtra gives null and Gson returns null, so the state's
            // address is set to null.
            return Gson().fromJson(intent.getStringExtra("address"), AddressResponse::class.java)
        }
    }
}
