/*
 * Hosts the firewood checkout as a CheckoutView: onCreate attaches the view to CheckoutPresenter2
 * and calls restore() with the flow kept in FirewoodOrderViewModel, and back navigation and the
 * main button pass that same flow to presenter.onNext and presenter.submit. The presenter calls
 * back to set button text, progress and the loader, and asks observeSuccess() for the current
 * fragment's result. Results from child activities started with AppConstants.appCode are passed on
 * to this activity's own caller.
 */
package com.valbenex.app.firewood

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import callbacks.BooleanSource
import ui2.CheckoutView
import com.valbenex.app.R
import com.valbenex.app.error.PMException
import app.config.ServiceType
import constants.AppConstants
import io.reactivex.Single
import firewood.order.FirewoodOrderViewModel
import app.ui.checkout.CheckoutPresenter2
import javax.inject.Inject

public class FireWoodActivity(private val jobType: String = ServiceType.Firewood.name) : FireWoodBaseActivity(), CheckoutView {
    @Inject
    lateinit var presenter: CheckoutPresenter2
    /**
     * Obtained through viewModels(), so the same flow survives configuration changes and is what
     * restore() receives on each onCreate.
     */
    val viewModel: FirewoodOrderViewModel by viewModels()

    override fun showMessage(message: String) {
        setButtonText(message)
    }

    override fun hideProgress5() {
        hideLoader()
    }

    override fun setStep(step: Int) {
        updateProgress(step)
    }

    /**
     * Sets the progress maximum, not the current step; setStep moves the bar.
     */
    override fun showPage(step: Int) {
        setProgressMax(step)
    }

    fun showFragment(fragment: Fragment, enterAnim: Int, exitAnim: Int) {
        replaceFragment(fragment, enterAnim, exitAnim)
    }

    override fun observeSuccess(): Single<Boolean> {
        // The fragment in R.id.main_container must implement BooleanSource. Otherwise this returns
        // Single.j with a PMException coded -1 instead of throwing.
        return ((supportFragmentManager.findFragmentById(R.id.main_container) as? BooleanSource)?.observeResult()
            ?: Single.error(PMException(-1, "Fragment not implementing the OnNextListener ")))

    }

    override fun setLoading(show: Boolean) {
        if (show) {
            dismiss()
        } else {
            dismissProgress()
        }
    }

    override fun onBack() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for AppConstants.appCode that carry data are relayed; this activity then
        // returns the same code and data to its caller and closes.
        if (requestCode == AppConstants.appCode && data != null) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.presenter.attachView(this)
        this.presenter.restore(viewModel.flow)
    }

    override val serviceType: String
        get() = jobType

    override fun onBackNavigated() {
        this.presenter.onNext(viewModel.flow)
    }

    override fun onButtonClicked() {
        this.presenter.submit(viewModel.flow)
    }

    override fun observeState() {
        showLoader()
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, FireWoodActivity::class.java)
            activity.startActivityForResult(intent, AppConstants.appCode)
        }
    }
}
