package com.valbenex.app

import com.valbenex.app.OrderFlow.drag
import com.valbenex.app.OrderFlow.touch
import com.valbenex.app.OrderFlow.hold
import com.valbenex.app.OrderFlow.bottom
import com.valbenex.app.OrderFlow.gallery
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import antistatic.spinnerwheel.AbstractWheel
import backend.Store
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.tap
import com.valbenex.app.jobs.compltedjob.view.CompletedJobDetailsActivity
import com.valbenex.app.plowzreschedule.view.RescheduleValbenexScreenActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My jobs from Home's jobs tab, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class MyJobsTest {

  @Test
  fun theJobsTabListsCancelsReschedulesAndSendsAReceipt() {
    val customer = signIn(server)
    val store = server.store()
    fun job(type: String, state: String, address: String, setup: Store.Job.() -> Unit = {}) = store.addJob(Store.Job().apply {
      customerId = customer; jobType = type; this.state = state; addressString = address; setup()
    })
    val snow = job("valbenex", "assigned", "4 Elm St, Springfield, IL 62701") {
      price = "55.0"; requestedDate = day(1); propertyImages.add("http://127.0.0.1:8080/uploads/driveway.jpg")
    }
    val quote = job("customquote", "requested", "9 Pine Rd, Springfield, IL 62702") { requestedDate = day(2) }
    store.addRecurring(Store.Recurring().apply {
      customerId = customer; addressString = "12 Oak St, Springfield, IL 62703"; addressId = store.addAddress(customer, addressString).id
    })
    val done = job("mowz", "finished", "3 Birch Ln, Springfield, IL 62704") {
      price = "45.0"; completedEpochTime = System.currentTimeMillis() / 1000 - 3600; rating = 5; requestedDate = day(-1)
    }

    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    home.findViewById<View>(R.id.jobsDestination).performClick()
    // The three pages: the open jobs, the recurring ones, the completed ones.
    waitFor { view(home, snow.addressString) }
    waitFor { view(home, quote.addressString) }
    assertEquals("Custom Quote", (view(home, quote.addressString)!!.parent as View).findViewById<android.widget.TextView>(R.id.profile_footer).text.toString())
    page(home, 1)
    waitFor { all(home.window.decorView).firstOrNull { it is android.widget.TextView && it.text.endsWith("Every 7 Days") } }
    page(home, 2)
    // A completed job's details send its receipt by e-mail.
    tap(home, done.addressString)
    val completed = waitForStart(home)
    assertEquals(CompletedJobDetailsActivity::class.java.name, completed.component?.className)
    val details = Robolectric.buildActivity(CompletedJobDetailsActivity::class.java, completed).setup().get()
    waitFor { view(details, "Job #${done.shortId}") }
    // When it was placed (today, as the stand-in stored it) and the day it was scheduled for.
    val slash = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)
    waitFor { texts(details).firstOrNull {
      it.contains("Order Placed: ${LocalDate.now().format(slash)}") && it.contains("Order Scheduled: ${LocalDate.now().minusDays(1).format(slash)}") } }
    listOf("Download receipt", "Send receipt by text").map { waitFor { view(details, it) } }
    // Its price row, the service's name above its price; no photo arrows on a job with no photos.
    val price = waitFor { view(details, "$45.00") }
    assertTrue(view(price.parent as View, "Lawn Mowing")!!.bottom <= price.top)
    assertFalse(details.findViewById<View>(R.id.icon).isShown || details.findViewById<View>(R.id.back_icon).isShown)
    OrderFlow.words(details)
    // Its receipt opens in the document viewer, a page of the stand-in with the job's line.
    view(details, "Download receipt")!!.performClick()
    val receipt = waitFor { generateSequence { shadowOf(details).nextStartedActivity }.firstNotNullOfOrNull { it.data } }.toString().substringAfter("url=")
    assertEquals("http://127.0.0.1:8080/receipts/${done.id}", receipt)
    assertTrue(URL(receipt).readText().contains("Lawn Mowing at 3 Birch Ln, Springfield, IL 62704: $45.00"))
    // Below the fold, reached by a drag up the details.
    drag(details.window, details.findViewById(R.id.scroll_view), -400f)
    touch(details.window, waitFor { view(details, "Send receipt by e-mail") })
    waitFor { store.receiptsOf(done.id).takeIf { it == listOf("email") } }
    // The toolbar stays at the top, above the scrolled details: its up arrow closes them.
    val up = all(details.findViewById(R.id.toolbar)).first { it is android.widget.ImageButton }
    assertTrue(bottom(up) <= IntArray(2).also { details.findViewById<View>(R.id.scroll_view).getLocationInWindow(it) }[1])
    touch(details.window, up)
    waitFor { details.isFinishing.takeIf { it } }

    // Cancelling a job asks first: "No" keeps it, "Yes" cancels it on the stand-in.
    page(home, 0)
    tap(home, quote.addressString)
    waitFor { view(home, "Requested for: ${day(2)}") }
    waitFor { texts(home).firstOrNull { it.startsWith("Placed: ${LocalDate.now().format(DateTimeFormatter.ofPattern("EEE, MMM d, yyyy", Locale.US))}\n") } }
    waitFor { view(home, "Cancel job") }.performClick()
    dialog("No").performClick()
    assertEquals("requested", quote.state)
    waitFor { view(home, "Cancel job") }.performClick()
    dialog("Yes").performClick()
    waitFor { quote.state.takeIf { it == "cancelled" } }

    // Rescheduling needs a reason; then the job moves to the day chosen.
    tap(home, snow.addressString)
    // Its photo, drawn up into view (no further than the details go, so that no stretch takes the next touch) and
    // held down, opens the gallery.
    val photo = waitFor { home.findViewById<View>(R.id.imageView2)?.takeIf { it.isShown && !it.isLayoutRequested } }
    val scroll = generateSequence(photo.parent as View) { it.parent as? View }.first { it is androidx.core.widget.NestedScrollView || it is android.widget.ScrollView }
    drag(home.window, scroll, -(bottom(photo) - bottom(scroll) + 8f))
    hold(home.window, photo)
    gallery().dismiss()
    waitFor { view(home, "Reschedule") }.performClick()
    val intent = waitForStart(home)
    assertEquals(RescheduleValbenexScreenActivity::class.java.name, intent.component?.className)
    val reschedule = Robolectric.buildActivity(RescheduleValbenexScreenActivity::class.java, intent).setup().get()
    val wheel = waitFor { reschedule.findViewById<AbstractWheel>(R.id.wheel_picker).takeIf { it.viewAdapter != null } }
    reschedule.findViewById<View>(R.id.action_button).performClick()
    dialog("Please enter reason for rescheduling")
    assertEquals(day(1), snow.requestedDate)
    touch(reschedule.window, wheel.getChildAt(2)) // the third day, in the wheel's window
    val button = waitFor { view(reschedule, "RESCHEDULE FOR: ${day(3)}") }
    reschedule.findViewById<EditText>(R.id.input).setText("Away that morning")
    touch(reschedule.window, button)
    waitFor { snow.requestedDate.takeIf { it == day(3) } }
    waitFor { reschedule.isFinishing.takeIf { it } }

    // Back on the jobs tab, the cancelled job is among the completed ones: its details tell the day it was cancelled.
    home.findViewById<View>(R.id.dashboardDestination).performClick()
    home.findViewById<View>(R.id.jobsDestination).performClick()
    page(home, 2)
    tap(home, quote.addressString)
    val cancelled = Robolectric.buildActivity(CompletedJobDetailsActivity::class.java, waitForStart(home)).setup().get()
    waitFor { texts(cancelled).firstOrNull { it.contains("Cancelled : ${LocalDate.now().format(slash)} at ") } }
  }

  /** Shows the jobs tab's page [index] (0 active, 1 recurring, 2 completed). */
  private fun page(home: Activity, index: Int) {
    waitFor { home.findViewById<ViewPager2>(R.id.viewPager) }.currentItem = index
  }

  /** The texts on [screen]. */
  private fun texts(screen: Activity) = all(screen.window.decorView).filterIsInstance<android.widget.TextView>().map { it.text.toString() }

  private fun day(n: Long) = LocalDate.now().plusDays(n).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
