package com.valbenex.app

import com.valbenex.app.OrderFlow.touch
import android.view.View
import android.content.ContextWrapper
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.tap
import com.valbenex.app.OrderFlow.tile
import backend.Store
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import com.valbenex.app.jobs.compltedjob.view.CompletedJobDetailsActivity
import com.valbenex.app.webview.view.WebViewActivity
import org.robolectric.Robolectric
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Support and help from Home, signed in, against the backend stand-in on 127.0.0.1:8080: the support chat opens Intercom's
 * messenger (the SDK's own screen; its Compose UI is not run here, the test reads the screen the client starts).
 */
@RunWith(RobolectricTestRunner::class)
class SupportTest {

  @Test
  fun homesSupportChatAndTheProfilesContactSupportOpenIntercomsMessenger() {
    signIn(server)
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    // What Home started before the tap is not the messenger.
    generateSequence { shadowOf(home).nextStartedActivity }.count()
    // The dashboard's support chat icon, touched where it shows.
    touch(home.window, home.findViewById(R.id.share_image))
    assertEquals(messenger, intercomStart().component?.className)
    // The profile tab's "Contact support" row.
    home.findViewById<View>(R.id.profileDestination).performClick()
    var row: View = waitFor { view(home, "Contact support")
      ?: null.also { all(home.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 300) } } }
    while (!row.isClickable) row = row.parent as View
    row.performClick()
    assertEquals(messenger, intercomStart().component?.className)
  }

  @Test
  fun aCompletedJobsHelpAndAWebPagesHelpOpenIntercom() {
    val customer = signIn(server)
    val done = server.store().addJob(Store.Job().apply {
      customerId = customer; jobType = "mowz"; state = "finished"; price = "45.0"; rating = 5
      addressString = "3 Birch Ln, Springfield, IL 62704"; completedEpochTime = System.currentTimeMillis() / 1000 - 3600
      requestedDate = java.time.LocalDate.now().minusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("EEE, MMM d", java.util.Locale.US))
    })
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    generateSequence { shadowOf(home).nextStartedActivity }.count()
    // The completed job's details, from the jobs tab's completed page: Help in their toolbar.
    home.findViewById<View>(R.id.jobsDestination).performClick()
    waitFor { view(home, "COMPLETED")?.takeIf { it.isShown } }
    waitFor { true } // the tabs settled
    touch(home.window, view(home, "COMPLETED")!!)
    tap(home, done.addressString)
    val details = Robolectric.buildActivity(CompletedJobDetailsActivity::class.java, waitForStart(home)).setup().get()
    touch(details.window, waitFor { view(details, "Help")?.takeIf { !it.isLayoutRequested } })
    assertEquals(messenger, intercomStart().component?.className)
    // A landing page's details page: Help in its toolbar.
    home.findViewById<View>(R.id.dashboardDestination).performClick()
    val landing = Robolectric.buildActivity(LandingScreenActivity::class.java, tile(home, "Lawn Mowing")).setup().get()
    waitFor { view(landing, "Lawn Mowing Details & FAQ") }.performClick()
    val page = Robolectric.buildActivity(WebViewActivity::class.java, waitForStart(landing)).setup().get()
    touch(page.window, waitFor { view(page, "Help")?.takeIf { !it.isLayoutRequested } })
    assertEquals(messenger, intercomStart().component?.className)
  }

  /**
   * The next screen Intercom's client started. It starts its screens from the Application it was initialised with,
   * which it keeps in static state: in a JVM shared with other test classes that is an earlier test's, whose main
   * thread's instrumentation records the start. So the start is read where that Application's context records it.
   */
  private fun intercomStart(): Intent {
    val app = Intercom::class.java.getDeclaredField("context").apply { isAccessible = true }.get(Intercom.client()) as ContextWrapper
    val base = app.baseContext
    val thread = base.javaClass.getDeclaredField("mMainThread").apply { isAccessible = true }.get(base)
    val starts = Shadow.extract<ShadowInstrumentation>(thread.javaClass.getMethod("getInstrumentation").invoke(thread))
    val next = ShadowInstrumentation::class.java.getDeclaredMethod("getNextStartedActivity").apply { isAccessible = true }
    return try {
      waitFor { generateSequence { next.invoke(starts) as Intent? }.firstOrNull { it.component != null } }
    } catch (e: AssertionError) {
      throw AssertionError("Intercom started no screen (its Application is this test's: ${app === RuntimeEnvironment.getApplication()})", e)
    }
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server

    /** The screen Intercom's client starts for its messenger (displayMessenger). */
    private const val messenger = "io.intercom.android.sdk.m5.IntercomRootActivity"
  }
}
