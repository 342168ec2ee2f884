package com.valbenex.app

import android.view.View
import android.widget.EditText
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.valbenex.app.OrderFlow.addStepPhoto
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.firstDay
import com.valbenex.app.OrderFlow.next
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.tap
import com.valbenex.app.OrderFlow.tile
import com.valbenex.app.exteriorService.daltemex.view.DalteMexActivity
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The power washing order (daltemex) from Home's tile, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class PowerWashingOrderTest {

  @Test
  fun powerWashingIsRequestedFromItsTileThroughEveryStep() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "21 Maple Ave, Springfield, IL 62704", null, null)
    val intent = tile(startHome(), "Power Washing") // the tile opens the order itself, no landing page
    assertEquals(DalteMexActivity::class.java.name, intent.component?.className)
    val wash = Robolectric.buildActivity(DalteMexActivity::class.java, intent).setup().get()
    next(wash) // the default address
    val day = firstDay(wash).text.toString()
    next(wash) // the first day offered
    // The service chooser refuses to go on with no service chosen.
    waitFor { view(wash, "Driveway") }
    wash.findViewById<View>(R.id.action_button).performClick()
    dialog("Please select at least one option to proceed!")
    ShadowDialog.getLatestDialog().dismiss()
    tap(wash, "Driveway")
    tap(wash, "Deck")
    next(wash)
    tap(wash, "Preparing to paint")
    next(wash)
    input(wash).setText("Left of the garage") // the spigot
    next(wash)
    tap(wash, "Yes") // a fence
    next(wash)
    tap(wash, "36 - 48 in.")
    input(wash).setText("4321") // the fence code
    next(wash)
    input(wash).setText("Oil stains by the garage door")
    // The notes step refuses to go on without a photo; its photo button adds one.
    wash.findViewById<View>(R.id.action_button).performClick()
    dialog("For an accurate quote please upload photos.")
    ShadowDialog.getLatestDialog().dismiss()
    addStepPhoto(wash, "+ ADD PHOTOS ") // the photo shown
    next(wash) // SUBMIT FOR QUOTE
    waitFor { step(wash) as? ReferralSuccessFragment }
    waitFor { view(wash, "We will send you a quote for power washing at 21 Maple Ave, Springfield, IL 62704.") } // the quote's message
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("daltemex", "requested", "150.00", "21 Maple Ave, Springfield, IL 62704", day, 1), // Driveway $80 + Deck $70
      listOf(job.jobType, job.state, job.price, job.addressString, job.requestedDate, job.propertyImages.size))
    val answers = server.store().powerWashingAnswers[job.id]!!
    assertEquals(listOf("[\"Driveway\",\"Deck\"]", "[\"Preparing to paint\"]", "\"Left of the garage\"", "\"Oil stains by the garage door\""),
      listOf("areas_to_be_power_washed", "washing_purpose", "spigot", "job_notes").map { answers.get(it).toString() })
    assertEquals(listOf("true", "Gate Opening:36 - 48 in.", "4321"),
      listOf("fence", "fence_gate_size", "gate_access_code").map { server.store().addressField(address, it) })
  }

  /** The current step's text field, once it is shown. */
  private fun input(flow: DalteMexActivity): EditText =
    waitFor { step(flow)?.view?.let { all(it).filterIsInstance<EditText>().firstOrNull() } }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
