/*
 * Drives a multi-step login flow. It remembers which verification step is showing, publishes an
 * analytics event for each step it opens and hands that step's fragment to the attached view with
 * slide animations. Callers move between steps with goToPage, while setSignUpData stores sign-up
 * state and shows the current step again. onBack and onSkipEmail decide from the current step
 * whether the view is dismissed or finished.
 */
package app.login

import app.analytics3.EventName
import app.analytics3.PlainEvent
import app.di.factory.DisposableValueHolder
import app.onboarding.OnboardingFragment
import app.onboarding.ui.OnboardingFragment as ResetPasswordFragment
import app.order.callback.OrderFlowCallback
import app.prefs.UserPrefs
import app.ui.login.LoginFragment2
import events.EventBus
import otp.OtpFragment
import signup.SignUpState
import signup.VerificationStep
import com.valbenex.app.R
import javax.inject.Inject

class LoginFlowPresenter @Inject constructor(private val preferences: UserPrefs) : DisposableValueHolder<OrderFlowCallback>() {

  /**
   * Starts at the OTP step, so calling setSignUpData before any goToPage shows the OTP screen.
   */
  private var currentPage = VerificationStep.VERIFY_OTP
  private var signUpData: SignUpState? = null

  private fun showPage(newPage: VerificationStep) {
    currentPage = newPage
    // Loading is cleared before every page change, so a spinner from an earlier step never carries
    // over.
    view?.setLoading(false)
    val fragment = when (newPage) {
      VerificationStep.VERIFY_OTP -> {
        EventBus.publish(PlainEvent(EventName.EVENT_LOGIN_VERIFY_OTP))
        OtpFragment()
      }

      VerificationStep.ENTER_NAME -> {
        EventBus.publish(PlainEvent(EventName.EVENT_LOGIN_NAME))
        LoginFragment2()
      }

      VerificationStep.ENTER_EMAIL -> {
        EventBus.publish(PlainEvent(EventName.EVENT_LOGIN_EMAIL))
        // Only the email step turns loading back on after the reset above.
        view?.setLoading(true)
        OnboardingFragment()
      }

      VerificationStep.RESET_PASSWORD -> {
        EventBus.publish(PlainEvent(EventName.EVENT_LOGIN_FORGOT_PASSWORD))
        ResetPasswordFragment()
      }
    }
    view?.onFragmentResult(fragment, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
  }

  /**
   * Back from OTP or name dismisses the flow; back from email or reset-password finishes it. No
   * step returns to an earlier one.
   */
  fun onBack() {
    when (currentPage) {
      VerificationStep.VERIFY_OTP -> view?.onDismissed()
      VerificationStep.ENTER_NAME -> {
        view?.onDismissed()
      }

      VerificationStep.ENTER_EMAIL -> view?.onFinish()
      VerificationStep.RESET_PASSWORD -> view?.onFinish()
    }
  }

  fun onSkipEmail() {
    if (currentPage == VerificationStep.ENTER_EMAIL) {
      // Pressed on skip for Email Page
      EventBus.publish(PlainEvent(EventName.EVENT_LOGIN_EMAIL_SKIPPED))
      view?.onFinish()
    }
  }

  fun goToPage(page: VerificationStep) {
    showPage(page)
  }

  fun setSignUpData(signUpData: SignUpState) {
    this.signUpData = signUpData
    // Shows the current step again, which also publishes its analytics event a second time.
    showPage(currentPage)
  }
}
