package com.valbenex.app

import android.app.Activity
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
import java.time.Duration

/**
 * The README's start command: plays the Android host's part and no more. It fires the manifest's launcher intent,
 * with the backend stand-in (stubs/backend) running on 127.0.0.1:8080, then follows each activity that the app starts, and prints what every screen shows: the activity, then each visible
 * view's text, hint or description, top to bottom.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

  @Test
  fun start() {
    val server = BackendServer.start(8080)
    val app = RuntimeEnvironment.getApplication()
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
        next = shadowOf(activity).nextStartedActivity
        if (next == null) Thread.sleep(200)
      }
      print(activity.window.decorView)
      screens++
      intent = next
    }
    server.stop()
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
