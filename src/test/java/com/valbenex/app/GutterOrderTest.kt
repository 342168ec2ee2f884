package com.valbenex.app

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.funnel.ui2.AddressOptionsFragment
import app.funnel.ui2.GateOpeningFragment
import app.funnel.ui2.NotesFragment
import app.funnel.ui2.QuoteFragment
import app.booking7.BookingViewModel
import androidx.lifecycle.ViewModelProvider
import app.funnel.ui2.SquareFeetFragment
import app.funnel.ui2.StoriesFragment
import app.spinner.SpinnerFragment
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.next
import com.valbenex.app.OrderFlow.open
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.tap
import com.valbenex.app.gutter.GutterActivity
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule

/** The gutter clean-up order from Home's tile and its landing page, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class GutterOrderTest {

  @Test
  fun gutterCleanUpIsOrderedFromItsTileThroughEveryStep() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "12 Elm St, Springfield, IL 62704", null, null)
    server.store().ownAddress(customer, address).fields.addProperty("sprinkler", false) // answered before: no sprinklers
    server.store().addCard(customer, "visa", "4242")
    val gutter = open(startHome(), "Gutter Clean Up", GutterActivity::class.java)
    next(gutter) // the default address
    val day = pick(gutter, 0).text // the first day offered
    next(gutter)
    waitFor { step(gutter) as? StoriesFragment }
    pick(gutter, 1) // 2 stories
    next(gutter)
    waitFor { step(gutter) as? SquareFeetFragment }
    pick(gutter, 2) // 2000 - 2500 sq.ft
    next(gutter)
    waitFor { view(gutter, "$160.00") } // $90 + one story more at $30 + two area brackets more at $20
    next(gutter)
    all(gutter.window.decorView).filterIsInstance<EditText>().first().setText("The downspout by the garage is loose")
    next(gutter)
    // The sprinkler and fence step refuses to go on while a question is unanswered.
    waitFor { step(gutter) as? AddressOptionsFragment }
    gutter.findViewById<View>(R.id.action_button).performClick()
    dialog("Please select an option to proceed")
    ShadowDialog.getLatestDialog().dismiss()
    listOf("Do you have sprinklers?", "Do you have a fence?").map { waitFor { view(gutter, it) } }
    assertTrue("the stored no shows chosen", gutter.findViewById<View>(R.id.fourButtonsButtonOne).isActivated)
    gutter.findViewById<View>(R.id.fourButtonsButtonFour).performClick() // a fence
    next(gutter)
    tap(gutter, "Yes") // a fence with a gate
    next(gutter)
    waitFor { step(gutter) as? GateOpeningFragment }
    tap(gutter, "36 - 48 in.")
    next(gutter)
    waitFor { view(gutter, "4242") } // the saved card pays
    waitFor { view(gutter, "Gutter clean-up, 2 stories") }
    waitFor { view(gutter, "$160.00") }
    next(gutter)
    waitFor { step(gutter) as? ReferralSuccessFragment }
    assertFalse("no step button on success", gutter.findViewById<View>(R.id.action_button).isShown)
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("gutter", "160.00", "12 Elm St, Springfield, IL 62704", day),
      listOf(job.jobType, job.price, job.addressString, job.requestedDate))
    assertEquals(listOf("false", "true", "Gate Opening:36 - 48 in."),
      listOf("sprinkler", "fence", "fence_gate_size").map { server.store().addressField(address, it) })
  }

  @Test
  fun aHouseOverThreeStoriesGetsACustomQuote() {
    val customer = signIn(server)
    server.store().addAddress(customer, "12 Elm St, Springfield, IL 62704", null, null)
    val gutter = open(startHome(), "Gutter Clean Up", GutterActivity::class.java)
    next(gutter) // the default address
    val day = pick(gutter, 0).text
    next(gutter)
    waitFor { step(gutter) as? StoriesFragment }
    pick(gutter, 3) // over 3 stories: the stand-in answers 4059
    next(gutter)
    waitFor { step(gutter) as? SquareFeetFragment }
    pick(gutter, 0)
    next(gutter)
    next(gutter) // the price step of the steps built before the 4059
    waitFor { step(gutter) as? NotesFragment }
    // A custom quote needs notes: the step refuses to go on without them.
    gutter.findViewById<View>(R.id.action_button).performClick()
    dialog("Please add notes to proceed.")
    ShadowDialog.getLatestDialog().dismiss()
    all(gutter.window.decorView).filterIsInstance<EditText>().first().setText("Three stories and an attic")
    val photo = java.io.File.createTempFile("gutter", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
    ViewModelProvider(gutter)[BookingViewModel::class.java].bookingFlow.optionalImages = listOf(photo.path)
    next(gutter)
    waitFor { step(gutter) as? AddressOptionsFragment }
    gutter.findViewById<View>(R.id.fourButtonsButtonOne).performClick() // no sprinklers
    gutter.findViewById<View>(R.id.fourButtonsButtonFour).performClick() // a fence
    next(gutter)
    tap(gutter, "Yes") // a fence with a gate: the steps are rebuilt for the custom quote
    next(gutter)
    waitFor { step(gutter) as? QuoteFragment }
    next(gutter) // SUBMIT, no card
    waitFor { step(gutter) as? ReferralSuccessFragment }
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("customquote", "requested", null, "12 Elm St, Springfield, IL 62704", day, 1),
      listOf(job.jobType, job.state, job.price, job.addressString, job.requestedDate, job.propertyImages.size))
  }

  /** The wheel step's choice at [index] once its choices are loaded. */
  private fun pick(flow: FragmentActivity, index: Int): wheel.WheelItem {
    val wheel = waitFor { (step(flow) as? SpinnerFragment)?.takeIf { it.funnelWheelUIModel.selectedItem != null } }
    wheel.onChanged(null, 0, index)
    return wheel.funnelWheelUIModel.selectedItem!!
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
