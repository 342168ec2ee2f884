/*
 * Tests of sign-up by phone, sign-in by email and password reset. Each test starts from a newly
 * built OnBoardingActivity on a device with no signed-in customer. enter and click write to, or
 * press, a view by id and then run the main looper for 100 ms, so the app can react. Each screen
 * that a step starts is read from the intent Robolectric recorded, then built with
 * startedActivity. OTPs are read from the server's store, and the created customers are checked
 * there.
 */
package com.lorvinix.valbenex.ui.onboarding

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.generated.ResourceIds
import app.prefs.UserPrefs
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.valbenex.app.R
import com.valbenex.app.onboardingv2.signup.host.view.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule

/** Sign-in and sign-up from the app's sign-in screen, against the backend stand-in on 127.0.0.1:8080 (the app's base URL). */
@RunWith(RobolectricTestRunner::class)
class SignInSignUpTest {

  /** Frames follow the clock, so the progress dialog's endless animation advances with it instead of spinning at once. */
  @Before
  fun frameClock() {
    // These tests don't call signIn, which otherwise sets this clock, so they pause the frames
    // here. Each frame falls due every 16 ms of clock time.
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
  }

  @Test
  fun newPhoneNumberSignsUpAndLandsOnHome() {
    // signUp returns the intent the email step starts, so its component shows where the new
    // customer lands.
    val home = signUp("5550000001", "Ada", "Lovelace", "ada@example.com")
    assertEquals(HomeScreenActivity::class.java.name, home.component?.className)
    val customer = server.store().customerByPhone("1", "5550000001")
    assertEquals("Ada Lovelace", customer.name())
    assertEquals("ada@example.com", customer.email)
  }

  @Test
  fun wrongOtpIsRefusedWithTheMessage() {
    val signUp = requestOtp("5550000002")
    // A code that isn't the one the store issued for this phone must bring up the dialog with the
    // refusal message.
    enter(signUp, ResourceIds.input_field_input, "00000")
    click(signUp, ResourceIds.input_field_icon)
    val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    assertEquals("The code you entered is not correct", dialog.findViewById<TextView>(ResourceIds.h3).text.toString())
  }

  @Test
  fun expiredSessionTokenIsRefreshedAndTheCallRetried() {
    val signUp = requestOtp("5550000003")
    enterOtp(signUp, "5550000003")
    enterName(signUp, "Grace", "Hopper")
    waitFor { signUp.findViewById<View>(ResourceIds.search_input) }
    // All sessions expire between the name step and the email step. The email call succeeds only
    // if the app refreshes its token and retries, and the store must then hold the email.
    server.store().expireSessions()
    enterEmail(signUp, "grace@example.com")
    assertEquals(HomeScreenActivity::class.java.name, waitForStart(signUp).component?.className)
    assertEquals("grace@example.com", server.store().customerByPhone("1", "5550000003").email)
  }

  @Test
  fun signedUpCustomerSetsPasswordThenSignsInByEmailAndAWrongOneIsRefused() {
    signUp("5550000004", "Alan", "Turing", "alan@example.com")
    // Forgot password by phone: the OTP verifies the number and opens the set-password page.
    val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
    // This button opens a dialog. Its phone field starts the password reset by OTP.
    click(onBoarding, R.id.login_register_button)
    val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    forgotPasswordByPhone(dialog, "5550000004")
    val signUp = startedActivity<SignUpActivity>(onBoarding)
    enterOtp(signUp, "5550000004")
    // The set-password field appears only after the OTP is accepted.
    waitFor { signUp.findViewById<View>(R.id.set_password_input) }
    enter(signUp, R.id.set_password_input, "secret-1")
    enter(signUp, R.id.set_password_confirm_input, "secret-1")
    click(signUp, R.id.set_password_submit)
    assertEquals(HomeScreenActivity::class.java.name, waitForStart(signUp).component?.className)

    // Signed out, as logout leaves the device: the app's preferences cleared.
    val app = RuntimeEnvironment.getApplication()
    // commit clears the preferences at once, so each sign-in screen built afterwards starts signed
    // out.
    app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().clear().commit()
    val wrong = signInByEmail("alan@example.com", "secret-2")
    // text returns null while the note is empty, so waitFor waits for the backend's refusal.
    assertEquals("The email or password is not correct", waitFor { text(wrong, R.id.login_note_text) })

    val right = signInByEmail("alan@example.com", "secret-1")
    assertEquals(HomeScreenActivity::class.java.name, waitForStart(right).component?.className)
    // After the right password, the stored customer id is the one the store has for this phone.
    assertEquals(server.store().customerByPhone("1", "5550000004").id, UserPrefs(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE), com.google.gson.Gson()).customerId)
  }

  private fun signInByEmail(email: String, password: String): Activity {
    val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
    // The screen is idled once before its tab is chosen, so any work posted while it was built
    // runs first.
    idle()
    // The tab at index 1 holds the email and password fields.
    onBoarding.findViewById<com.google.android.material.tabs.TabLayout>(R.id.login_tab_layout).let { it.selectTab(it.getTabAt(1)) }
    enter(onBoarding, R.id.login_email_input, email)
    enter(onBoarding, R.id.login_password_input, password)
    click(onBoarding, R.id.login_facebook_button)
    return onBoarding
  }

  private fun signUp(phone: String, first: String, last: String, email: String): Intent {
    val signUp = requestOtp(phone)
    enterOtp(signUp, phone)
    enterName(signUp, first, last)
    enterEmail(signUp, email)
    // The started intent is returned without being built, so the caller only checks its target.
    return waitForStart(signUp)
  }

  private fun requestOtp(phone: String): Activity {
    val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
    idle()
    // The phone goes into login_confirm_input, and the click on login_google_button sends it.
    // SignUpActivity should start next.
    enter(onBoarding, R.id.login_confirm_input, phone)
    click(onBoarding, R.id.login_google_button)
    return startedActivity<SignUpActivity>(onBoarding)
  }

  private fun enterOtp(signUp: Activity, phone: String) {
    waitFor { signUp.findViewById<View>(ResourceIds.input_field_input) }
    // The code entered is the last one the store issued for this phone.
    enter(signUp, ResourceIds.input_field_input, server.store().lastOtp("1", phone))
    click(signUp, ResourceIds.input_field_icon)
  }

  private fun enterName(signUp: Activity, first: String, last: String) {
    waitFor { signUp.findViewById<View>(ResourceIds.submitButton) }
    // The first name goes into emailInput and the last name into passwordInput, the ids that this
    // step's screen uses.
    enter(signUp, ResourceIds.emailInput, first)
    enter(signUp, ResourceIds.passwordInput, last)
    click(signUp, ResourceIds.submitButton)
  }

  private fun enterEmail(signUp: Activity, email: String) {
    waitFor { signUp.findViewById<View>(ResourceIds.search_input) }
    enter(signUp, ResourceIds.search_input, email)
    click(signUp, ResourceIds.search_icon)
  }

  private fun forgotPasswordByPhone(dialog: Dialog, phone: String) {
    dialog.findViewById<TextView>(R.id.forgot_password_input).text = phone
    // android.R.id.button1 is the dialog's positive button.
    dialog.findViewById<View>(android.R.id.button1).performClick()
  }

  private inline fun <reified T : Activity> startedActivity(from: Activity): Activity {
    // The class of the recorded intent is checked before the activity is built from that intent.
    val intent = waitForStart(from)
    assertEquals(T::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
  }

  private fun text(activity: Activity, id: Int): String? =
    activity.findViewById<TextView>(id)?.text?.toString()?.takeIf { it.isNotEmpty() }

  private fun enter(activity: Activity, id: Int, value: String) {
    activity.findViewById<TextView>(id).text = value
    idle()
  }

  private fun click(activity: Activity, id: Int) {
    activity.findViewById<View>(id).performClick()
    idle()
  }

  /**
   * idleFor advances the looper's clock by 100 ms and runs the tasks that fall due. It doesn't
   * wait for background threads; waitFor does that.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

  companion object {
    // As a class rule, the server on port 8080 serves every test in the class, and its store keeps
    // their customers. That is why each test uses a different phone.
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
