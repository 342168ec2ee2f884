package com.valbenex.app

import android.app.Activity
import android.app.Application
import android.content.Context
import app.prefs.UserPrefs
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.Gson
import backend.BackendServer
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The README's start command: plays the Android host's part and no more. It fires the manifest's launcher intent,
 * with the backend stand-in (stubs/backend) running on 127.0.0.1:8080, then follows each activity that the app starts, and prints what every screen shows: the activity, then each visible
 * view's text, hint or description, top to bottom. With -Dstart.signedIn it starts as a signed-in device does.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

  @Test
  fun start() {
    // Frames follow the clock, as on a device, so endless animations (progress, shimmer) advance with it instead of spinning at once.
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    val server = BackendServer.start(8080)
    val app = RuntimeEnvironment.getApplication()
    // The manifest's providers start with the app on a device; Robolectric leaves that to its caller.
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    if (System.getProperty("start.signedIn") != null) signIn(server, app)
    var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
    var screens = 0
    while (intent != null && screens < 10) {
      val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
      println("== ${activityClass.name}")
      val activity = try {
        Robolectric.buildActivity(activityClass, intent).setup().get()
      } catch (e: Throwable) {
        println("  !! the screen did not start: $e")
        break
      }
      // let the screen's own timers, callbacks and background work run, as they would on a device
      var next: Intent? = null
      val deadline = System.currentTimeMillis() + 20_000
      while (next == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // an intent without a component (the permission prompt) is the host's to answer, not a screen of the app
        next = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
        if (next == null) Thread.sleep(200)
      }
      print(activity.window.decorView)
      screens++
      intent = next
    }
    server.stop()
  }

  /** As the app leaves a device after sign-in: a customer on the stand-in, its refresh token and id in the app's preferences. */
  private fun signIn(server: BackendServer, app: Application) {
    val customer = server.store().addCustomer("1", "5550100000", "Sam", "Rivera", "sam@example.com")
    val prefs = UserPrefs(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE), Gson())
    prefs.refreshToken = server.store().refreshTokenFor(customer.id)
    prefs.customerId = customer.id
  }

  private fun print(view: View) {
    if (view.visibility != View.VISIBLE) return
    val shown = when {
      view is TextView && !view.text.isNullOrBlank() -> view.text
      view is TextView && !view.hint.isNullOrBlank() -> "[${view.hint}]"
      !view.contentDescription.isNullOrBlank() -> "(${view.contentDescription})"
      else -> null
    }
    if (shown != null) println("  $shown")
    if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
  }
}
