/*
 * Shows the driveway sealing price screen, backed by DrivewayQuotePresenter through the
 * TextInputView callbacks that set the heading and input text or open a details web page. The
 * presenter is attached in onViewCreated and again on every onResume, and detached in onStop.
 * bindEstimate receives the host's presenterState, or null if the host is not a PresenterHolder.
 * The features list shows a fixed four-item adapter, and the start button forwards to
 * onPlanRequested.
 */
package com.valbenex.app.exteriorService.driveWaySealing.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.DrivewayPriceBinding
import app.driveway.presenter.DrivewayQuotePresenter
import app.view.TextInputView
import com.valbenex.app.webview.view.WebViewActivity
import javax.inject.Inject
import presenterview.PresenterHolder

class SealingFragment : SealingFragmentBase(), TextInputView {
    @Inject
    lateinit var presenter: DrivewayQuotePresenter
    private var listener: PresenterHolder? = null

    private lateinit var binding: DrivewayPriceBinding

    override fun showSuccess(headingText: String) {
        binding.headingText.text = headingText
    }

    override fun clearInput() {
        // Opens the details web page only when an activity is attached.
        activity?.let { WebViewActivity.start(it, "https://order.example/drivewaysealing/price/service-details") }
    }

    override fun setInputText(text: String?) {
        binding.inputText.setText(text)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PresenterHolder) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DrivewayPriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches after the detach in onStop, because onViewCreated does not run again when
        // the fragment returns from the background.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches before bindEstimate, so the presenter already has this view when it binds.
        presenter.attachView(this)

        presenter.bindEstimate(listener?.presenterState)

        // startButton is nullable in the binding; if it is absent, no click handler is set.
        binding.startButton?.setOnClickListener {  presenter.onPlanRequested() }
        // Turns off nested scrolling, so the list scrolls with its parent instead of on its own.
        binding.featuresList.setNestedScrollingEnabled(false)
        binding.featuresList.setAdapter(
            AddressListAdapter(
                arrayListOf(
                    "Commercial grade asphalt sealing",
                    "Full edging around your driveway",
                    "Prep and light cleaning before application",
                    "Treatment of minor cracks"
                )
            )
        )
    }
}
