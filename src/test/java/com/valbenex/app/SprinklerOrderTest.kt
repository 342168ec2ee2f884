/*
 * Runs one signed-in customer's sprinkler blow-out order from Home through each step with the
 * shared flow helpers, then checks what the backend stored. The test seeds the customer, address
 * and card in the class rule's store, and reads the same store at the end for the created job and
 * the address fields the order wrote. Each waitFor holds the test until the step's text shows, so
 * that next() acts on the screen that is expected.
 */
package com.valbenex.app

import android.view.View
import android.widget.EditText
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.next
import com.valbenex.app.OrderFlow.open
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.tap
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.valbenex.app.sprinklerblowout.SprinklerBlowOutActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule

/** The sprinkler blow-out order from Home's tile, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class SprinklerOrderTest {

  @Test
  fun sprinklerBlowOutIsOrderedFromItsTileThroughEveryStep() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "21 Maple Dr, Springfield, IL 62704", null, null)
    server.store().addCard(customer, "visa", "4242")
    val blowout = open(startHome(), "Sprinkler Blowout", SprinklerBlowOutActivity::class.java)
    next(blowout) // the default address
    waitFor { view(blowout, "Up to 5,000 sq ft") }
    next(blowout) // the smallest lawn, offered first
    // Tomorrow in the schedule's label pattern, fixed to Locale.US so the day and month names
    // match the English labels; the job must also store it as its requested date.
    val firstDay = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))
    waitFor { view(blowout, firstDay) }
    next(blowout) // the first day offered
    // The sprinkler count step refuses to go on without an answer.
    waitFor { view(blowout, "11 to 20 heads") }
    // Clicked before any answer is chosen, so the step shows its prompt instead of moving on; the
    // dialog is dismissed before the answer is tapped.
    blowout.findViewById<View>(R.id.action_button).performClick()
    dialog("Please select an option to proceed!")
    ShadowDialog.getLatestDialog().dismiss()
    tap(blowout, "11 to 20 heads")
    next(blowout)
    waitFor { view(blowout, "$75.00") } // the second bracket of heads: $55 + $20
    next(blowout)
    all(blowout.window.decorView).filterIsInstance<EditText>().first().setText("Control box by the spigot")
    next(blowout)
    next(blowout) // no new card: the saved one pays
    waitFor { view(blowout, "4242") }
    waitFor { view(blowout, "$75.00") }
    next(blowout)
    // The flow ends on the referral success fragment, and only after it shows is the job read.
    waitFor { step(blowout) as? ReferralSuccessFragment }
    // single() fails if the order made no job or more than one for this customer.
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("sprinkler", "75.00", "21 Maple Dr, Springfield, IL 62704", firstDay),
      listOf(job.jobType, job.price, job.addressString, job.requestedDate))
    // The smallest lawn choice is expected to be saved on the address as "1" in both fields.
    assertEquals(listOf("1", "1"), listOf("duration_mow", "area_user_selected").map { server.store().addressField(address, it) })
  }

  companion object {
    /**
     * One backend for the whole class, started by the class rule before the test runs; server
     * reads it on each use.
     */
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
