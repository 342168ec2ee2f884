/*
 * Hosts one checkout flow screen. Hilt injects the presenter, and onCreate registers the activity
 * as its view and hands it the flow held by an activity-scoped AddressFlowViewModel. Back
 * navigation and the main button pass that same view model's flow back to the presenter, which
 * drives the screen through the HomeView callbacks. The activity closes through closeActivity, or
 * when a screen it started with AppConstants.appCode returns data.
 */
package com.valbenex.app.melnotix

import app.booking3.AddressFlowViewModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import callbacks.BooleanSource
import app.checkout2.MelnoTixPresenter
import com.valbenex.app.error.PMException
import com.valbenex.app.R
import app.config.ServiceType
import constants.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import app.view2.HomeView
import app.inject.CheckoutActivity
import io.reactivex.Single
import javax.inject.Inject

/**
 * Activity for the snow shoveling flow.
 */
@AndroidEntryPoint(CheckoutActivity::class)
class MelnoTixActivity(private val jobType: String = ServiceType.Shoveling.name) :
    Hilt_MelnoTixActivity(), HomeView {

    /**
     * lateinit: it is filled by Hilt injection during super.onCreate, so reading it earlier
     * throws.
     */
    @Inject
    lateinit var presenter: MelnoTixPresenter
    /**
     * Created lazily and kept in the activity's ViewModelStore, so its flow survives configuration
     * changes.
     */
    private val viewModel: AddressFlowViewModel by viewModels()

    override fun setStatusBarColor(res: Int) {
        updateProgress(res)
    }

    override fun setToolbarColor(res: Int) {
        setProgressMax(res)
    }

    override fun setLoading(enabled: Boolean) {
        when {
            enabled -> dismiss()
            else -> dismissProgress()
        }
    }

    /**
     * The as? cast makes an empty container and a fragment of the wrong type end the same way,
     * with PMException code -1.
     */
    override fun getBackPressedEvents(): Single<Boolean> {
        // Falls back to an error when the shown fragment does not provide a result
        return (supportFragmentManager.findFragmentById(R.id.main_container) as? BooleanSource)?.observeResult()
            ?: Single.error(PMException(-1, "Fragment not implementing the OnNextListener "))
    }

    override fun setToolbarVisible(visible: Boolean) {
        binding.appBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showMessage(text: String) {
        setButtonText(text)
    }

    override fun hideBlockingProgress() {
        hideLoader()
    }

    override fun closeActivity(selected: Int) {
        // With no Intent given, the caller's onActivityResult receives selected with null data.
        setResult(selected)
        finish()
    }

    override fun showBlockingProgress() {
        showLoader()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first so the presenter is injected before attachView uses it.
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // attachView runs before this call, so the view is registered when the flow is handed
        // over.
        presenter.submitMelnoTixData(viewModel.flow)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to this activity's own caller only when they match the request
        // code and carry data; otherwise the activity stays open.
        if(requestCode == AppConstants.appCode && data != null){
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onBackNavigated() {
        presenter.onStepChanged(viewModel.flow)
    }

    override fun onButtonClicked() {
        presenter.confirmOrder(viewModel.flow)
    }

    /**
     * The system creates activities through the no-argument constructor, so jobType keeps its
     * default value there.
     */
    override val serviceType: String get() {
        return jobType
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, MelnoTixActivity::class.java)
            // Uses startActivityForResult so the caller receives the result that closeActivity or
            // onActivityResult sets.
            activity.startActivityForResult(intent, AppConstants.appCode )
        }
    }
}
