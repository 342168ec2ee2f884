/*
 * Hosts the aerial photography order as a screen driven by the quote presenter. The presenter is
 * attached right after creation, and it is handed the view model's order state on first start, on
 * button clicks and on back navigation. The screen is started for a result, and when a screen it
 * opened answers under the same request code, it passes that result on and closes.
 */
package com.valbenex.app.aerialphotography

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.valbenex.app.error.PMException
import com.valbenex.common.base.JobType
import constants.AppConstants
import app.generated.ResourceIds
import io.reactivex.Single
import javax.inject.Inject
import callbacks.BooleanSource
import app.aerial.order.OrderViewModel2
import app.quote.QuotePresenter
import app.screen.AppScreen

/**
 * jobType defaults to the aerial photography API name and is what serviceType reports.
 */
class AerialPhotographyActivity(private var jobType: String = JobType.AERIAL_PHOTOGRAPHY.apiName) :
    AerialPhotographyActivityBase(), AppScreen {

    @Inject
    lateinit var presenter: QuotePresenter
    val viewModel: OrderViewModel2 by viewModels()

    override fun showMessage(text: String) {
        setButtonText(text)
    }

    override fun dismissDialog() {
        hideLoader()
    }

    override fun onBackPressed2() {
        initializeView()
    }

    override fun setTitleRes2(titleRes: Int) {
        setTitleRes(titleRes)
    }

    override fun setMessageRes(messageRes: Int) {
        setProgressMax(messageRes)
    }

    override fun replaceFragment2(fragment: Fragment, containerId: Int, id: Int) {
        replaceFragment(fragment, containerId, id)
    }

    override fun setLoading(loading: Boolean) {
        if (loading) dismiss() else dismissProgress()
    }

    override fun closeActivity(id: Int) {
        // The id becomes the result code before finish, so the caller of start receives it in its
        // onActivityResult.
        setResult(id)
        finish()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results under this request code that carry data are passed on; other results, or a
        // null intent, leave the screen open.
        if (requestCode == AppConstants.appCode && data != null) {
            setResult(resultCode, data)
            finish()
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // A null bundle means a fresh start, so the presenter is started once and not again after
        // the activity is recreated, for example on rotation.
        if (savedInstanceState == null) presenter.continueWithoutSubscription(viewModel.getOrderState())
    }

    override val serviceType: String get() {
        return jobType
    }

    override fun onButtonClicked() {
        presenter.submitQuote(viewModel.getOrderState())
    }

    override fun onBackNavigated() {
        presenter.onDataChanged(viewModel.getOrderState())
    }

    fun initializeView() {
        showLoader()
    }

    companion object Launcher {
        fun start(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, AerialPhotographyActivity::class.java),
                AppConstants.appCode
            )
        }
    }

    // Delegates to the shown fragment, or fails when it can't answer.
    override val confirmation: Single<Boolean>
        get() {
            val fragment =
                supportFragmentManager.findFragmentById(com.valbenex.app.R.id.main_container) as? BooleanSource
            // A fragment that isn't a BooleanSource, or no fragment at all, yields an error Single
            // instead of a value.
            return fragment?.observeResult()
                ?: Single.error(PMException(-1, "Fragment not implementing the OnNextListener "))
        }
}
