package com.valbenex.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.OrderFlow.firstDay
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.next
import com.valbenex.app.OrderFlow.open
import com.valbenex.app.OrderFlow.row
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.tap
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import com.valbenex.app.landscaping.electricmowz.view.ElectricMowzActivity
import com.valbenex.app.landscaping.mowz.view.MowzActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule

/** The mowing and electric mowing orders from Home's tiles, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class MowingOrderTest {

  @Test
  fun lawnMowingIsOrderedFromItsTileThroughEveryStep() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "5 Maple Ln, Springfield, IL 62704", null, null)
    server.store().addCard(customer, "visa", "4242")
    val mowing = open(startHome(), "Lawn Mowing", MowzActivity::class.java)
    next(mowing) // the default address
    waitFor { view(mowing, "Up to 5,000 sq ft") }
    next(mowing) // the smallest lawn, offered first
    // The grass length step refuses to go on without an answer.
    waitFor { view(mowing, "Between 5-10 in.") }
    mowing.findViewById<View>(R.id.action_button).performClick()
    dialog("Please select grass length to Proceed!")
    ShadowDialog.getLatestDialog().dismiss()
    tap(mowing, "Between 5-10 in.")
    next(mowing)
    firstDay(mowing)
    next(mowing) // the first day offered
    tap(mowing, "Every two weeks")
    next(mowing)
    answer(mowing, "Yes") // a yard clean-up too: its leaves, then its own plans, priced for this lawn and leaves
    row(waitFor { view(mowing, "Heavy") }).performClick()
    next(mowing)
    row(waitFor { view(mowing, "One-time clean-up") }).performClick()
    waitFor { view(mowing, "$148.50") } // $99 x lawn size 1 x 1.5 for heavy leaves
    next(mowing)
    more(mowing, "Edging")
    next(mowing)
    all(mowing.window.decorView).filterIsInstance<EditText>().first().setText("Gate on the left")
    next(mowing)
    tap(mowing, "Yes") // pets
    next(mowing)
    tap(mowing, "No") // sprinklers
    next(mowing)
    tap(mowing, "Yes") // a fence
    next(mowing)
    tap(mowing, "36 - 48 in.")
    next(mowing)
    next(mowing) // no new card: the saved one pays
    waitFor { view(mowing, "4242") }
    waitFor { view(mowing, "$208.50") } // every two weeks $35, grass 5-10 in. $10, the clean-up $148.50, edging $15
    next(mowing)
    waitFor { view(mowing, "Want \$10 off your next order?") }
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("mowz", "208.50", "5 Maple Ln, Springfield, IL 62704"), listOf(job.jobType, job.price, job.addressString))
    val quote = server.store().quotes.quotesOf(customer).last()
    assertEquals(listOf(4002, 2, listOf(40101), "Gate on the left", 4101, "heavy"),
      listOf(quote.planId, quote.grassLength, quote.addonIds, quote.notes, quote.addedPlanId, quote.leafAccumulation))
    assertEquals(listOf("1", "true", "false", "Gate Opening:36 - 48 in."),
      listOf("duration_mow", "pets", "sprinkler", "fence_gate_size").map { server.store().addressField(address, it) })
  }

  @Test
  fun electricMowingIsOrderedFromItsTileThroughEveryStep() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "9 Birch Ct, Springfield, IL 62705", null, null)
    server.store().addCard(customer, "mastercard", "4444")
    val elmow = open(startHome(), "Electric Mowing", ElectricMowzActivity::class.java)
    next(elmow) // the default address
    waitFor { view(elmow, "Up to 5,000 sq ft") }
    next(elmow) // the smallest lawn, offered first
    firstDay(elmow)
    next(elmow) // the first day offered
    tap(elmow, "Over 10 in.")
    next(elmow)
    tap(elmow, "Weekly")
    next(elmow)
    all(elmow.window.decorView).filterIsInstance<EditText>().first().setText("Mind the flower beds")
    next(elmow)
    tap(elmow, "No") // pets
    next(elmow)
    tap(elmow, "Yes") // sprinklers
    next(elmow)
    tap(elmow, "Yes") // a fence
    next(elmow)
    all(elmow.window.decorView).filterIsInstance<EditText>().first().setText("4321") // the gate code
    next(elmow)
    next(elmow) // no new card: the saved one pays
    waitFor { view(elmow, "4444") }
    waitFor { view(elmow, "$50.00") } // weekly $30, grass over 10 in. $20
    next(elmow)
    waitFor { view(elmow, "Want \$10 off your next order?") }
    assertFalse("no step button on success", elmow.findViewById<View>(R.id.action_button).isShown)
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("elmow", "50.00", "9 Birch Ct, Springfield, IL 62705"), listOf(job.jobType, job.price, job.addressString))
    val quote = server.store().quotes.quotesOf(customer).last()
    assertEquals(listOf(4001, 3, "Mind the flower beds"), listOf(quote.planId, quote.grassLength, quote.notes))
    assertEquals(listOf("1", "false", "true", "true", "4321"),
      listOf("duration_mow", "pets", "sprinkler", "fence", "gate_access_code").map { server.store().addressField(address, it) })
  }

  /** A tap on the answer [text] of a step that goes on by itself. */
  private fun answer(flow: FragmentActivity, text: String) {
    val step = waitFor { step(flow) }
    tap(flow, text)
    waitFor { step(flow)?.takeIf { it !== step } }
  }

  /** One more of the add-on [name]. */
  private fun more(flow: Activity, name: String) {
    var row: View = waitFor { view(flow, name) }
    while (all(row).none { it.id == R.id.arrowIcon }) row = row.parent as View
    all(row).first { it.id == R.id.arrowIcon }.performClick()
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
