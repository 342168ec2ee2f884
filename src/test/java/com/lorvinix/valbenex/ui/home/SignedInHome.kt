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
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowChoreographer
import com.appsflyer.AppsFlyerLib
import java.time.Duration

/** What the tests share: the device as a sign-in leaves it, the start to Home, finding text, waiting for the app. */
object SignedInHome {
  private var phones = 1000

  /**
   * AppsFlyer's own threads save its properties with SharedPreferences.apply, which waits for the write's queue. One
   * that does so after Robolectric has reset that queue between tests waits for ever, holding AppsFlyer's lock, and
   * the app's next event waits on that lock. This watchdog interrupts such a wait once it has lasted a second (apply's
   * wait ends quietly on an interrupt), as a device's queue would have finished the write.
   */
  private val appsFlyerWatchdog = Thread {
    var waiting = emptySet<Thread>()
    while (true) {
      Thread.sleep(1000)
      val now = Thread.getAllStackTraces().filter { (_, stack) ->
        stack.any { it.className.startsWith("com.appsflyer") } && stack.any { it.className == "android.app.QueuedWork" }
      }.keys
      (now intersect waiting).forEach { it.interrupt() }
      waiting = now
    }
  }.apply { isDaemon = true; start() }

  /** The backend stand-in on 127.0.0.1:8080 for one test class: `@ClassRule @JvmField val backend = Backend()`. */
  class Backend : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
      server = BackendServer.start(8080)
    }

    override fun after() = server.stop()
  }

  /** A customer on the stand-in, its refresh token and id in the app's preferences; returns its id. */
  fun signIn(server: BackendServer): String {
    // Frames follow the clock, so endless animations advance with it instead of spinning at once.
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    val app = RuntimeEnvironment.getApplication()
    // The device has opted out of AppsFlyer's tracking (its documented stop): its sends to AppsFlyer's servers, out of
    // reach here, run on its own threads and outlive a test, and one that saves its properties while Robolectric
    // resets the preferences between tests never returns, holding the lock that the next test's events wait for.
    AppsFlyerLib.getInstance().stop(true, app)
    // A new process holds no snackbar. One that an earlier test left shown never times out (Robolectric clears the
    // main looper between tests, not Material's SnackbarManager), and a new one waits behind it, held only weakly,
    // so that a garbage collection in the wait drops it unseen.
    ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null)
    // The manifest's providers start with the app on a device; Robolectric leaves that to its caller.
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    val customer = server.store().addCustomer("1", "555030$phones", "Sam", "Rivera", "sam${phones++}@example.com")
    val prefs = UserPrefs(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE), Gson())
    prefs.refreshToken = server.store().refreshTokenFor(customer.id)
    prefs.customerId = customer.id
    return customer.id
  }

  /** The launcher's splash routes the signed-in device to Home. */
  fun startHome(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
    val intent = waitForStart(splash)
    assertEquals(HomeScreenActivity::class.java.name, intent.component?.className)
    // A device shows the window in the same step as it resumes; Robolectric runs the looper between the steps,
    // so the window is shown first and the dashboard's answers find it on screen, as on a device.
    return Robolectric.buildActivity(HomeScreenActivity::class.java, intent).create().visible().start().postCreate(null).resume().get()
  }

  /** The text view on screen that shows exactly [text]. */
  fun view(activity: Activity, text: String): TextView? = view(activity.window.decorView, text)

  /** The text view under [view] (a dialog's or sheet's window, say) that shows exactly [text]. */
  fun view(view: View, text: String): TextView? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) view(view.getChildAt(i), text)?.let { return it }
    return null
  }

  /** The next screen of the app that [from] starts (intents without a component are the host's). */
  fun waitForStart(from: Activity): Intent =
    waitFor { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null } }

  /** Runs the main looper until [probe] gives a value: the app's calls go to the stand-in on background threads. */
  fun <T> waitFor(probe: () -> T?): T {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
      probe()?.let { return it }
      Thread.sleep(50)
    }
    return assertNotNull("timed out", probe()).let { probe()!! }
  }
}
