package com.lorvinix.valbenex.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.UserPrefs
import backend.BackendServer
import backend.Store
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.Gson
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import com.valbenex.app.R
import com.valbenex.app.landscaping.mowz.view.MowzActivity
import com.valbenex.app.payments.displaycards.view.ChoosePaymentActivity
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

/** J4 from the app's start, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

  @Before
  fun signedInDevice() {
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    val app = RuntimeEnvironment.getApplication()
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    val customer = server.store().addCustomer("1", "555020${phones++}", "Sam", "Rivera", "sam@example.com")
    val prefs = UserPrefs(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE), Gson())
    prefs.refreshToken = server.store().refreshTokenFor(customer.id)
    prefs.customerId = customer.id
  }

  @Test
  fun dashboardShowsTheServicesAndTheBannerWhoseActionOpensItsScreen() {
    val banner = Store.Banner().apply {
      location = "dashboard"
      text = "Your card has expired"
      textColor = "#000000"
      actions.add(Store.Action(1, "Update card", "#000000", "exampleapp://updatepayment"))
    }
    server.store().addBanner(banner)
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    assertNotNull(view(home, "Snow Removal"))
    waitFor { view(home, "Your card has expired")?.takeIf { it.isShown } }
    waitFor { view(home, "Update card") }.let { (it.parent as View).performClick() }
    assertEquals(ChoosePaymentActivity::class.java.name, waitForStart(home).component?.className)
  }

  @Test
  fun serviceTileOpensItsLandingPageWhoseButtonStartsTheService() {
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }.let { (it.parent as View).performClick() }
    val intent = waitForStart(home)
    assertEquals(LandingScreenActivity::class.java.name, intent.component?.className)
    val landing = Robolectric.buildActivity(LandingScreenActivity::class.java, intent).setup().get()
    waitFor { view(landing, "Lawn Mowing") }
    landing.findViewById<View>(R.id.primary_start_button).performClick()
    assertEquals(MowzActivity::class.java.name, waitForStart(landing).component?.className)
  }

  @Test
  fun newerMinimumVersionShowsTheUpdatePrompt() {
    server.store().setAppUpdate(6000, "A new version is here", "Update to keep ordering")
    try {
      val home = startHome()
      waitFor { home.findViewById<View>(R.id.scroll_view)?.takeIf { it.visibility == View.VISIBLE } }
      assertEquals("A new version is here", home.findViewById<TextView>(R.id.info_subtitle_text).text.toString())
    } finally {
      server.store().setAppUpdate(0, null, null)
    }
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
