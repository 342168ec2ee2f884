package com.lorvinix.valbenex.ui.myprofile

import com.lorvinix.valbenex.ui.home.HomeScreenActivity

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.UserPrefs
import backend.BackendServer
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
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J34 from the app's start, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

  @Before
  fun signedInDevice() {
    customerId = signIn(server)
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

  private lateinit var customerId: String

  companion object {
    private lateinit var server: BackendServer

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
