package com.valbenex.app

import android.view.View
import backend.Store
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import com.valbenex.common.base.JobType
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.webview.view.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.FragmentActivity
import com.lorvinix.valbenex.ui.jobs.details.JobDetailsFragment
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notifications inbox from Home's notifications tab, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

  @Test
  fun theInboxListsTheNotificationsAndATapOpensWhatItsActionNames() {
    val customer = signIn(server)
    // Seconds since the epoch, so each updatedAt below lies in the past: two hours, ten minutes
    // and one day back.
    val now = System.currentTimeMillis() / 1000
    val job = server.store().addJob(Store.Job().apply {
      customerId = customer; jobType = "mowz"; state = "scheduled"; price = "45.0"; addressString = "12 Oak St, Springfield, IL 62701"
    })
    server.store().addNotification(Store.Notification().apply {
      customerId = customer; heading = "Your mowing is booked"; title = "Lawn Mowing"; description = "We found a crew for Friday."
      actionText = "View job"; action = 0; jobId = job.id; updatedAt = now - 7200
      steps = mutableListOf("Booked", "On the way", "Done"); stepsReached = 1
    })
    // Only its type matters: the re-order is expected to carry "elmow" as JobType.ELECTRIC_MOWING.
    val elmow = server.store().addJob(Store.Job().apply { customerId = customer; jobType = "elmow"; addressString = job.addressString })
    server.store().addNotification(Store.Notification().apply {
      customerId = customer; heading = "Time for another mow?"; title = "Lawn Mowing"; description = "Book the next visit in a minute."
      actionText = "Order again"; action = 3; jobId = elmow.id; updatedAt = now - 600
    })
    server.store().addNotification(Store.Notification().apply {
      customerId = customer; heading = "Get your lawn ready"; title = "Tips"; description = "Our spring guide."
      actionText = "Open guide"; action = 4; url = "http://127.0.0.1:8080/pages/faq"; updatedAt = now - 86_400
    })
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    home.findViewById<View>(R.id.fifthTabDestination).performClick()
    // Both newer notifications must be drawn before their actions are tapped; the day-old guide is
    // reached only once the list scrolls to it.
    waitFor { view(home, "Time for another mow?") }
    waitFor { view(home, "Your mowing is booked") }
    // "View job" opens the job's details.
    view(home, "View job")!!.performClick()
    // The details are the nav host's primary fragment, so the lookup goes from Home's fragment
    // manager to the host's child manager, and waitFor retries until navigation has committed
    // them.
    val details = waitFor { (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment as? JobDetailsFragment }
    assertEquals(job.id, details.resolveArgs().jobId)
    // The job loads into the view model's saved state under "jobResponse"; waiting here makes the
    // back press follow a finished load.
    waitFor { details.resolveViewModel().savedState.get<Any>("jobResponse") } // the job, loaded
    (home as FragmentActivity).onBackPressedDispatcher.onBackPressed()
    waitFor { view(home, "Order again") }
    // "Order again" re-orders the job's service (electric mowing): its landing page.
    view(home, "Order again")!!.performClick()
    val intent = waitForStart(home)
    assertEquals(LandingScreenActivity::class.java.name, intent.component?.className)
    assertEquals(JobType.ELECTRIC_MOWING, intent.getParcelableExtra<JobType>("jobtype"))
    // "Open guide", the oldest, shows the notification's page in the app's web view, which its Close button leaves.
    home.findViewById<RecyclerView>(R.id.notificationListView).scrollToPosition(2)
    waitFor { view(home, "Open guide") }.performClick()
    val page = waitForStart(home)
    assertEquals(WebViewActivity::class.java.name, page.component?.className)
    // waitForStart yields only the intent, so the activity is built from it by hand to inspect its
    // web view.
    val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
    // Robolectric's shadow WebView records the last URL it was asked to load, with no page
    // fetched.
    assertEquals("http://127.0.0.1:8080/pages/faq", shadowOf(web.findViewById<WebView>(R.id.xc)).lastLoadedUrl)
    view(web, "Close")!!.performClick()
    assertTrue(web.isFinishing)
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
