package com.valbenex.app

import android.app.Activity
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
 * then follows each activity that the app starts, and prints what every screen shows: the activity, then each visible
 * view's text, hint or description, top to bottom.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

  @Test
  fun start() {
    val app = RuntimeEnvironment.getApplication()
    var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
    var screens = 0
    while (intent != null && screens < 10) {
      val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
      val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
      // let the screen's own timers and callbacks run, as they would on a device
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
      println("== ${activityClass.name}")
      print(activity.window.decorView)
      screens++
      intent = shadowOf(activity).nextStartedActivity
    }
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
