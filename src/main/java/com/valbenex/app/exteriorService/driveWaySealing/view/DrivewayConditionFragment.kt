/*
 * Shows the driveway condition step, where a radio group picks crack size, a slider sets road
 * condition and two toggle buttons write isDefault into the host's shared presenter state. The
 * host is captured in onAttach only if it is a PresenterHolder, and it is passed to every
 * presenter call. The presenter is attached in onCreateView and detached in onDestroy.
 * onViewCreated wires all listeners and then calls bindCondition. The ProgressView overrides let
 * the presenter push values back into the radio group, slider, buttons and title.
 */
package com.valbenex.app.exteriorService.driveWaySealing.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.transition.ChangeTransform
import androidx.transition.TransitionManager
import app.binding2.RadioSliderBinding
import app.driveway.presenter.DrivewayConditionPresenter
import app.view.ProgressView
import com.valbenex.app.webview.view.WebViewActivity
import javax.inject.Inject
import presenterview.PresenterHolder
import app.generated.ResourceIds

class DrivewayConditionFragment : BaseSealingFragment(), ProgressView {

    @Inject
    lateinit var presenter: DrivewayConditionPresenter
    private var listener: PresenterHolder? = null
    private lateinit var binding: RadioSliderBinding

    override fun setStatusText(label: String) {
        // Starts a delayed ChangeTransform on optionsLayout, so the title change that follows is
        // animated.
        TransitionManager.beginDelayedTransition(binding.optionsLayout, ChangeTransform())
        binding.titleText.setText(label)
    }

    override fun setLoading(isLoading: Boolean) {
        // Mirrors the two click handlers: true selects the second button and false selects the
        // first, but isDefault is not written here.
        if (isLoading) {
            binding.secondButton.isSelected = true
            binding.firstButton.isSelected = false
        } else {
            binding.secondButton.isSelected = false
            binding.firstButton.isSelected = true
        }
    }

    override fun setProgressMax(max: Int) {
        // The argument is used as a view id: a matching RadioButton is checked, and no match
        // leaves the group unchanged. Checking it fires the group's checked-change listener, so
        // the presenter hears onCrackSizeChanged again.
        val radioButton = binding.radioGroup.findViewById<RadioButton>(max)
        if (radioButton != null) {
            radioButton.isChecked = true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not a PresenterHolder, listener stays null and the presenter receives
        // null.
        if (context is PresenterHolder) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachView runs before binding is assigned, so the binding-backed view methods only work
        // once the inflate below has run.
        presenter.attachView(this)
        binding = RadioSliderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Maps each crack-size button to an index, for example mediumCracks becomes 1. Any other
        // id, including -1 when the group is cleared, sends nothing.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->

            if (checkedId == ResourceIds.thinCracks) {
                presenter.onCrackSizeChanged(listener, 0)
            } else if (checkedId == ResourceIds.mediumCracks) {
                presenter.onCrackSizeChanged(listener, 1)
            } else if (checkedId == ResourceIds.wideCracks) {
                presenter.onCrackSizeChanged(listener, 2)
            }
        }
        // The float is truncated, so 3.7 becomes 3. The listener also fires when setProgress sets
        // the value in code.
        binding.slider.addOnChangeListener { _, value, _ ->
            presenter.onRoadConditionChanged(listener, value.toInt())
        }
        binding.secondButton.setOnClickListener {
            // Sealed before (is_sealed_before); DrivewaySealingPresenter refuses to go on without this answer.
            listener?.presenterState?.isDefault = true
            binding.secondButton.isSelected = true
            binding.firstButton.isSelected = false
        }
        binding.firstButton.setOnClickListener {
            // If listener or presenterState is null, the state write is skipped but the buttons
            // still toggle.
            listener?.presenterState?.isDefault = false
            binding.secondButton.isSelected = false
            binding.firstButton.isSelected = true
        }
        binding.submitButton.setOnClickListener {
            presenter.onContinueClicked()
        }
        // Runs after the listeners are wired, so values the presenter restores through this
        // fragment's methods also reach its change handlers.
        presenter.bindCondition(listener)
    }

    override fun setProgress(value: Int) {
        binding.slider.value = value.toFloat()
    }

    override fun hideProgress2() {
        // The web page opens only while an activity is attached; otherwise nothing happens.
        activity?.let {
            WebViewActivity.start(it, "https://order.example/drivewaysealing/condition/service-details")
        }
    }
}
