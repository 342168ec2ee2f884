/*
 * Hosts the sign-up flow and hands its navigation and data to LoginFlowPresenter. onCreate
 * inflates the layout and attaches the presenter. It then copies the country code, phone number
 * and mode from the launching intent into one SignUpState and passes that state to the presenter.
 * The overridden callbacks let the flow swap fragments in contentContainer, toggle the loading
 * view, close the screen or move on to the home screen. The companion's start writes the same
 * three extras that onCreate reads back, and the presenter is detached again in onDestroy.
 */
package com.valbenex.app.onboardingv2.signup.host.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.order.callback.OrderFlowCallback
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.valbenex.app.R
import app.binding2.FrameLayoutBinding
import app.login.LoginFlowPresenter
import signup.SignUpMode
import signup.SignUpState
import signup.VerificationStep
import state.StateHolder
import utils.KeyboardHelper
import javax.inject.Inject

class SignUpActivity : HiltSignUpActivityBase(), OrderFlowCallback, StateHolder {


    /**
     * Opens the home screen, then finishAffinity closes this activity along with the activities
     * below it in the task, so Back does not return to sign-up.
     */
    override fun onFinish() {
        startActivity(Intent(this, HomeScreenActivity::class.java))
        finishAffinity()
    }

    private lateinit var binding: FrameLayoutBinding

    @Inject
    lateinit var presenter: LoginFlowPresenter

    /**
     * This single state object is what state returns to callers; onCreate fills it from the intent
     * before the presenter first receives it.
     */
    private val formState: SignUpState = SignUpState()

    private fun onBackClicked(view: View) {
        // The keyboard is hidden before the presenter handles the back step.
        KeyboardHelper.hide(binding.titleText)
        presenter.onBack()
    }

    private fun onNextClicked(view: View) {
        presenter.onSkipEmail()
    }

    override val state: SignUpState
        get() = formState

    override fun setStatus(page: VerificationStep) {
        presenter.goToPage(page)
    }

    /**
     * replace removes whatever fragment is in contentContainer; enter and pop are animation
     * resources, and commit applies the change asynchronously.
     */
    override fun onFragmentResult(fragment: Fragment, enter: Int, pop: Int) {
        this.supportFragmentManager.beginTransaction()
            .setCustomAnimations(enter, pop)
            .replace(R.id.contentContainer, fragment)
            .commit()
    }

    override fun setLoading(isLoading: Boolean) {
        binding.descriptionText.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onDismissed() {
        finish()
    }

    /**
     * super is not called, so the presenter alone decides what Back does, including whether the
     * screen closes.
     */
    override fun onBackPressed() {
        presenter.onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // attach runs before setSignUpData, so the presenter already holds this activity when it
        // first receives the state.
        presenter.attach(this)
        state.countryCode = readCountryCode(intent)
        state.phoneNumber = readNumber(intent)
        state.mode = readMode(intent)
        presenter.setSignUpData(state)
        binding.titleText.setOnClickListener { onBackClicked(it) }
        binding.descriptionText.setOnClickListener { onNextClicked(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    companion object SignUpArgs {

        private fun readMode(intent: Intent): SignUpMode {
            val result = intent.getSerializableExtra(SIGN_UP_MODE_ARG) as? SignUpMode
            // A missing extra, or one of another type, falls back to MODE_FULL_SIGN_UP.
            return result ?: SignUpMode.MODE_FULL_SIGN_UP
        }

        private const val SIGN_UP_MODE_ARG = "mode"

        private const val SIGN_UP_COUNTRY_CODE_ARG = "countrycode"

        private const val SIGN_UP_NUMBER_ARG = "number"

        /**
         * Returns null when the launcher passed no country code; readNumber behaves the same way.
         */
        private fun readCountryCode(intent: Intent): String? {
            val result = intent.getStringExtra(SIGN_UP_COUNTRY_CODE_ARG)
            return result
        }

        private fun readNumber(intent: Intent): String? {
            val result = intent.getStringExtra(SIGN_UP_NUMBER_ARG)
            return result
        }


        /**
         * Uses the same keys as the read helpers, so each value passed here reaches SignUpState in
         * onCreate.
         */
        fun start(context: Activity, mode: SignUpMode, country_code: String?, number: String?) {
            val intent = Intent(context, SignUpActivity::class.java)
            intent.putExtra(SIGN_UP_MODE_ARG, mode)
            intent.putExtra(SIGN_UP_COUNTRY_CODE_ARG, country_code)
            context.startActivity(
                intent.putExtra(
                    SIGN_UP_NUMBER_ARG,
                    number
                )
            )

        }


    }


}
