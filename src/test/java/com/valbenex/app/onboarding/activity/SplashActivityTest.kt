/*
 * Checks where the launcher's splash screen routes: to onboarding with no stored refresh token, to
 * home with one. Both tests go through routeFromLauncher, which starts the manifest's launcher
 * activity, then advances the main looper and polls for the next started activity until a
 * wall-clock deadline passes.
 */
package com.valbenex.app.onboarding.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.lorvinix.valbenex.ui.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

  @Test
  fun signedOutUserIsRoutedToOnBoarding() {
    assertEquals(OnBoardingActivity::class.java.name, routeFromLauncher()?.component?.className)
  }

  @Test
  fun signedInUserIsRoutedToHome() {
    val app = RuntimeEnvironment.getApplication()
    // commit writes synchronously, so the token is stored before routeFromLauncher builds the
    // splash.
    app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).edit().putString("resfreshToken", "refresh-1").commit()
    assertEquals(HomeScreenActivity::class.java.name, routeFromLauncher()?.component?.className)
  }

  /** Fires the manifest's launcher intent and waits (up to the splash's own 12 s link timeout) for the screen it opens. */
  private fun routeFromLauncher(): Intent? {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    // Fails early unless the launcher entry is SplashActivity, so the loop below polls the right
    // screen.
    assertEquals(SplashActivity::class.java.name, launch.component!!.className)
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
      // Each pass moves the looper's clock 2 s ahead, then sleeps 100 ms of real time; after 20
      // real seconds the method returns null.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
      shadowOf(splash).nextStartedActivity?.let { return it }
      Thread.sleep(100)
    }
    return null
  }
}
