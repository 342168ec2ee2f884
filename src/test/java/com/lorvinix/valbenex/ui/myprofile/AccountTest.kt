package com.lorvinix.valbenex.ui.myprofile

import com.lorvinix.valbenex.ui.home.HomeScreenActivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.UserPrefs
import backend.BackendServer
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.Gson
import com.valbenex.app.R
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding2.EditProfileBinding2
import app.binding2.ChangePasswordBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.lorvinix.valbenex.ui.onboarding.OnBoardingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** J34 from the app's start, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

  @Before
  fun signedInDevice() {
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    val app = RuntimeEnvironment.getApplication()
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    val customer = server.store().addCustomer("1", "555030$phones", "Sam", "Rivera", "sam${phones++}@example.com")
    val prefs = UserPrefs(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE), Gson())
    prefs.refreshToken = server.store().refreshTokenFor(customer.id)
    prefs.customerId = customer.id
    customerId = customer.id
  }

  @Test
  fun editedNameShowsOnTheProfileAndAnEmptyOneIsRefused() {
    val home = openProfile()
    click(waitFor { view(home, "Sam Rivera") })
    val edit = waitFor { binding<EditProfileBinding2>(home) }
    edit.editTextUserName.setText("")
    edit.buttonSave.performClick()
    assertEquals("Name cannot be empty", waitFor { edit.nameLayout.error?.toString() })
    edit.editTextUserName.setText("Samuel Rivera")
    edit.buttonSave.performClick()
    waitFor { home.findViewById<TextView>(R.id.user_name_text)?.takeIf { it.text.toString() == "Samuel Rivera" } }
    assertEquals("Samuel Rivera", server.store().customer(customerId).name())
  }

  @Test
  fun logoutReturnsToSignIn() {
    val home = openProfile()
    // the logout row closes the list: scroll to it
    waitFor { home.findViewById<RecyclerView>(R.id.list)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
    waitFor { home.findViewById<View>(R.id.three_button_first)?.takeIf { it.isShown } }.performClick()
    assertEquals(OnBoardingActivity::class.java.name, waitForStart(home).component?.className)
    assertEquals("", UserPrefs(home.getSharedPreferences(home.packageName, Context.MODE_PRIVATE), Gson()).refreshToken)
  }

  @Test
  fun changedPasswordSignsIn() {
    server.store().setPassword(server.store().customer(customerId), "old-secret")
    val home = openProfile()
    click(waitFor { view(home, "Change password") })
    waitFor { binding<ChangePasswordBinding>(home) }
    input(home, R.string.login_password_hint).setText("old-secret")
    input(home, R.string.set_password_label_new).setText("new-secret")
    input(home, R.string.set_password_label_confirm).setText("new-secret")
    waitFor { binding<ChangePasswordBinding>(home) }.submitButton.performClick()
    waitFor { view(home, "Change password")?.takeIf { binding<ChangePasswordBinding>(home) == null } }
    val email = server.store().customer(customerId).email
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().clear().commit()
    val signIn = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
    signIn.findViewById<TabLayout>(R.id.login_tab_layout).let { it.selectTab(it.getTabAt(1)) }
    signIn.findViewById<TextView>(R.id.login_email_input).text = email
    signIn.findViewById<TextView>(R.id.login_password_input).text = "new-secret"
    signIn.findViewById<View>(R.id.login_facebook_button).performClick()
    assertEquals(HomeScreenActivity::class.java.name, waitForStart(signIn).component?.className)
  }

  /** The text field of the form's input labelled [hint]. */
  private fun input(home: Activity, hint: Int): TextView {
    val label = home.getString(hint)
    fun find(v: View): TextInputLayout? =
      if (v is TextInputLayout && v.hint?.toString() == label) v
      else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(home.window.decorView)!!.editText!!
  }

  private fun openProfile(): Activity {
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    home.findViewById<View>(R.id.profileDestination).performClick()
    return home
  }

  /** The data binding of the screen the home's navigation shows. */
  private inline fun <reified T : ViewDataBinding> binding(home: Activity): T? {
    val host = (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
    val root = host.childFragmentManager.primaryNavigationFragment?.view ?: return null
    return DataBindingUtil.getBinding<ViewDataBinding>(root) as? T
  }

  /** Taps the list row that holds [view]. */
  private fun click(view: View) {
    var row: View = view
    while (row.parent !is RecyclerView) row = row.parent as View
    row.performClick()
  }

  /** The launcher's splash routes the signed-in device to Home. */
  private fun startHome(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
    val intent = waitForStart(splash)
    assertEquals(HomeScreenActivity::class.java.name, intent.component?.className)
    // A device shows the window in the same step as it resumes; Robolectric runs the looper between the steps,
    // so the window is shown first and the dashboard's answers find it on screen, as on a device.
    return Robolectric.buildActivity(HomeScreenActivity::class.java, intent).create().visible().start().postCreate(null).resume().get()
  }

  private fun view(activity: Activity, text: String): TextView? = find(activity.window.decorView, text)

  private fun find(view: View, text: String): TextView? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
    return null
  }

  private fun waitForStart(from: Activity): Intent =
    waitFor { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null } }

  /** Runs the main looper until [probe] gives a value: the app's calls go to the stand-in on background threads. */
  private fun <T> waitFor(probe: () -> T?): T {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
      probe()?.let { return it }
      Thread.sleep(50)
    }
    return assertNotNull("timed out", probe()).let { probe()!! }
  }

  private lateinit var customerId: String

  companion object {
    private lateinit var server: BackendServer
    private var phones = 1000

    @JvmStatic
    @BeforeClass
    fun startBackend() {
      server = BackendServer.start(8080)
    }

    @JvmStatic
    @AfterClass
    fun stopBackend() = server.stop()
  }
}
