/*
 * Drives the login screen by wiring user input and clicks to LoginViewModel LiveData and to other
 * screens, while observers turn the view model's loading and navigation events back into UI. The
 * fragment is its own TextWatcher for the phone field and its own CountryPickerListener, so typing
 * toggles buttonEnabled and a picked country's name lands in linkText. Clicks open the Play Store,
 * the country picker, a forgot-password dialog that asks the view model for an OTP, and web pages
 * for policy and terms. All wiring happens in onViewCreated, so the observers are bound to the
 * view lifecycle rather than the fragment's.
 */
package com.lorvinix.valbenex.ui.onboarding.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton

import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels

import com.google.android.material.tabs.TabLayout
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.lorvinix.valbenex.ui.onboarding.ForgotPasswordDialog
import com.valbenex.app.onboardingv2.signup.host.view.SignUpActivity
import com.valbenex.app.webview.view.WebViewActivity


import app.binding2.LoginBinding
import app.generated.MixedIds
import app.login.di.LoginHiltBindingFragment
import app.ui.waiting.WaitingBottomSheetFragment

import app.analytics3.EventName
import app.analytics3.PlainEvent
import events.EventBus

import logging.Logger
import countrypicker.AddressMapper
import countrypicker.CountryPicker
import countrypicker.CountryPickerListener
import utils.KeyboardHelper

class LoginFragment(
    @LayoutRes override val layoutId: Int = MixedIds.fragment_login,
) : LoginHiltBindingFragment<LoginViewModel, LoginBinding>(), CountryPickerListener, TextWatcher {
    override val viewModel: LoginViewModel by viewModels()

    /**
     * One sheet instance is created on first use and then reused for every show and dismiss cycle
     * driven by the loading observer.
     */
    private val loadingSheet by lazy {
        WaitingBottomSheetFragment()
    }

    /**
     * Tries the market: URI first; if no installed app handles it, startActivity throws
     * ActivityNotFoundException and the same package id is opened as an https store page instead.
     */
    private fun openPlayStore(view: View) =
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + "com.valbenex.provider"),
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=" +
                                "com.valbenex.provider"
                    ),
                )
            )
        }

    /**
     * When the fragment is not attached, activity is null and nothing is shown; the picker gets
     * this fragment, whose setCountryCode implements CountryPickerListener.
     */
    private fun openCountryPicker(view: View) {
        // Get activity reference
        val activity = activity
        // Initialize country picker
        activity?.let {
            CountryPicker.Builder()
                .setActivity(it)
                .setFragment(this@LoginFragment)
                .build()
                .show(it)
        }
    }

    private fun showForgotPasswordDialog(view: View) {
        // Publish event
        EventBus.publish(PlainEvent(EventName.EVENT_FORGOT_PASSWORD_POP))
        // Any dialog already under this tag is removed in the same transaction that shows the new
        // one, so at most one such dialog is left; show commits the transaction.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        var prevDialog = childFragmentManager.findFragmentByTag("ForgotPasswordDialog")
        if (prevDialog != null) {
            fragmentTransaction.remove(prevDialog)
        }

        // The dialog's callback gives a nullable country code and the number or email, which go
        // straight to requestOtp.
        ForgotPasswordDialog { countryCode: String?, numberorEmail: String ->
            viewModel.requestOtp(countryCode, numberorEmail)
        }.show(fragmentTransaction, "ForgotPasswordDialog")
    }

    private fun onRememberChanged(button: CompoundButton?, isChecked: Boolean) {
        // The checkbox state is mirrored into progressState, true when checked.
        viewModel.progressState.value = isChecked
    }

    private fun openPrivacyPolicy(view: View?) {
        // Open privacy policy
        activity?.let { WebViewActivity.start(it, "https://app.example/web_order/policy") }
    }

    private fun openTermsOfService(view: View?) {
        // Open terms of service
        activity?.let { WebViewActivity.start(it, "https://app.example/consumer/terms") }
    }

    override fun setCountryCode(countryDialInfo: AddressMapper?) {
        // A null country clears the text, because the safe call passes null to text.
        binding.linkText.text = countryDialInfo?.countryName
    }

    override fun afterTextChanged(s: Editable?) {
        // Do nothing
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    /**
     * Reads the whole field instead of s and trims it, so whitespace-only input such as "  "
     * becomes "" and leaves buttonEnabled false.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Update button enabled state
        viewModel.buttonEnabled.value = binding.confirmInput.text.toString().trim().isNotEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's data-binding expressions access to the view model.
        binding.viewModel = viewModel
        // Any exception thrown by show or dismiss is caught and logged, so a bad sheet transition
        // does not crash the screen.
        viewModel.loading.observe(viewLifecycleOwner) {
            try {
                if (it) {
                    loadingSheet.show(childFragmentManager, "LoadingBottomSheet")
                } else {
                    loadingSheet.dismiss()
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        binding.loginButton.setOnClickListener { view ->
            openPlayStore(view)
        }
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            // Idle opens HomeScreenActivity, and finishAffinity closes this activity and those
            // below it in the task, so Back does not return to login.
            if (it is LoginState.Idle) {
                startActivity(Intent(requireContext(), HomeScreenActivity::class.java))
                requireActivity().finishAffinity()
            } else if (it is LoginState.OtpRequired) {
                // OtpRequired passes its mode, country code and mobile number to SignUpActivity,
                // and the current activity stays open.
                SignUpActivity.start(requireActivity(), it.mode, it.countryCode, it.mobileNumber)
            }
        }

        // Set up click listeners and text watchers
        binding.linkText.setOnClickListener(this::openCountryPicker)
        // The formatter is added before this fragment, so on each edit its callbacks run before
        // onTextChanged here.
        binding.confirmInput.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.confirmInput.addTextChangedListener(this)

        // Track mobile login screen impression
        EventBus.publish(PlainEvent(EventName.EVENT_LOGIN_ENTER_MOBILE))

        // Set up listener for login tabs selection
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Position 0 sets loadingState to true and logs the mobile event; any other tab sets
            // it to false and logs the password event, so selecting position 1 gives false and
            // EVENT_LOGIN_PASSWORD.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The keyboard is hidden through emailInput on every tab change, whichever field
                // had focus.
                KeyboardHelper.hideKeyboard(binding.emailInput)
                viewModel.loadingState.value = binding.tabLayout.selectedTabPosition == 0
                if (viewModel.loadingState.value == true) {
                    EventBus.publish(PlainEvent(EventName.EVENT_LOGIN_ENTER_MOBILE))
                } else {
                    EventBus.publish(PlainEvent(EventName.EVENT_LOGIN_PASSWORD))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Set up listener for register button click
        binding.registerButton.setOnClickListener(this::showForgotPasswordDialog)

        //Set up listener for remember me
        binding.rememberCheckBox.setOnCheckedChangeListener(this::onRememberChanged)

        // Make forgot password text link
        binding.forgotPasswordText.movementMethod = LinkMovementMethod.getInstance()

        // Set up listeners for link views
        binding.errorText.setOnClickListener(this::openPrivacyPolicy)
        // Each link view gets its own fixed URL, and both handlers do nothing while the fragment
        // is detached.
        binding.titleText.setOnClickListener(this::openTermsOfService)
    }
}
