/*
 * Lets the user enter driveway sealing inputs and relays them to an injected
 * DrivewayAddressPresenter. The width and height sliders report whole numbers to the presenter,
 * while the weight field writes directly into the host's shared presenterState. The host is
 * captured in onAttach only when it implements PresenterHolder. The presenter fills the screen
 * back through the SettingsView methods. Activity results go to the presenter first, and a
 * RESULT_OK under RequestCodeHolder's code finishes the host with RESULT_OK.
 */
package com.valbenex.app.exteriorService.driveWaySealing.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.ChangeTransform
import androidx.transition.TransitionManager
import com.google.android.material.slider.Slider
import com.lorvinix.valbenex.ui.manageaddress.ManageAddressActivity
import com.valbenex.app.webview.view.WebViewActivity
import constants.RequestCodeHolder
import app.binding2.FragmentDriveWaySealingBinding
import app.driveway.presenter.DrivewayAddressPresenter
import app.view.SettingsView
import app.input.DecimalRangeInputFilter
import javax.inject.Inject
import presenterview.PresenterHolder

class DriveWaySealingFragment : DriveWaySealingFragmentBase(), SettingsView {

    /**
     * Null until onAttach, and stays null when the host isn't a PresenterHolder; then weight edits
     * are dropped and bindSealingData gets null.
     */
    private var listener: PresenterHolder? = null
    lateinit var presenter: DrivewayAddressPresenter
        @Inject set

    /**
     * Set in onCreateView; SettingsView calls that touch it before the view exists throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDriveWaySealingBinding

    private fun onFirstButtonClick(fragment: DriveWaySealingFragment, v: View) {
        fragment.presenter.passAddressId()
    }

    private fun onSecondButtonClick(fragment: DriveWaySealingFragment, v: View) {
        fragment.presenter.openAddressPicker()
    }

    override fun setOpacity(weight: Float) {
        // setText fires the weight TextWatcher, so the value also lands in presenterState.weight;
        // 12.5f shows as 12.5.
        this.binding.etWeight.setText(weight.toString())
    }

    override fun setColumns(columns: Int) {
        // Setting value fires the slider's change listener with fromUser false, and applyWidth
        // doesn't check it, so the presenter's onWidthSelected is called with the same number. The
        // value must also fit the slider's range and step, which Material Slider enforces.
        this.binding.sliderWidth.value = columns.toFloat()
    }

    override fun showTitle(s: String?) {
        val intent = Intent(this.activity, ManageAddressActivity::class.java)
        intent.putExtra("ispickingmode", true)
        // Every request code, including this 1001, reaches presenter.handleActivityResult in
        // onActivityResult.
        startActivityForResult(intent, 1001)
    }

    override fun setVisibility(visibility: Int) {
        this.binding.sliderHeight.value = visibility.toFloat()
    }

    override fun clearFields() {
        this.activity?.let {
            WebViewActivity.start(it, "https://order.example/drivewaysealing/service-details")
        }
    }

    override fun showError(s: String?) {
        binding.layoutAddress.tvAddress.text = s
    }

    override fun setHint(wideString: String) {
        // Starting the delayed transition before the text change lets ChangeTransform animate the
        // resulting layout change in layoutContainer.
        androidx.transition.TransitionManager.beginDelayedTransition(binding.layoutContainer, ChangeTransform())
        this.binding.tvWide.text = wideString
    }

    override fun setSubtitle(longString: String) {
        androidx.transition.TransitionManager.beginDelayedTransition(binding.layoutContainer, ChangeTransform())
        this.binding.tvLong.text = longString
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // onActivityResult runs before onResume, while the presenter is still detached from
        // onStop, so it is re-attached first.
        presenter.attachView(this)
        presenter.handleActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCodeHolder.toInt()) {
            // Any other request code or result code leaves the host running.
            if (resultCode == Activity.RESULT_OK) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PresenterHolder) {
            listener = context
        }
    }

    fun getListener(): PresenterHolder? {
        return listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDriveWaySealingBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached here as well so the presenter has its view for bindSealingData below.
        presenter.attachView(this)

        binding.layoutAddress.root.setOnClickListener { onFirstButtonClick(this, it) }
        binding.btnChangeAddress.setOnClickListener { onSecondButtonClick(this, it) }

        // toInt truncates toward zero, so 12.7 is reported as 12.
        binding.sliderWidth.addOnChangeListener { slider, value, fromUser -> applyWidth(this, slider, value, fromUser) }
        binding.sliderHeight.addOnChangeListener { slider, value, fromUser -> applyHeight(this, slider, value, fromUser) }

        binding.etWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Non-empty text is parsed, so 250 becomes 250.0; clearing the field sets weight
                // to null rather than keeping the last number.
                if (text?.isNotEmpty() == true)
                    getListener()?.presenterState?.let {
                        it.weight = text.toString().toFloat()
                    }
                else {
                    getListener()?.presenterState?.let {
                        it.weight = null
                    }
                }
            }
        })
        // Assigning the array replaces any filters set earlier on etWeight.
        binding.etWeight.filters = arrayOf<InputFilter>(DecimalRangeInputFilter(1.0f, 100000.0f))

        // This runs after the listeners are registered, so values the presenter sets through
        // setOpacity or the sliders flow back through them into presenterState and the presenter.
        presenter.bindSealingData(listener?.presenterState)

    }

    companion object {

        private fun applyWidth(fragment: DriveWaySealingFragment, slider: Slider, value: Float, fromUser: Boolean) {
            fragment.presenter.onWidthSelected(
                value.toInt()
            )
        }

        private fun applyHeight(fragment: DriveWaySealingFragment, slider: Slider, value: Float, fromUser: Boolean) {
            fragment.presenter.onHeightSelected(
                value.toInt()
            )
        }
    }
}
