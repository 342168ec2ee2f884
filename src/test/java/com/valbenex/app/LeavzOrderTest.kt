package com.valbenex.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.spinner.SpinnerFragment
import com.valbenex.app.OrderFlow.addStepPhoto
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.next
import com.valbenex.app.OrderFlow.open
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.touch
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import com.valbenex.app.landscaping.leavz.view.LeavzActivity
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule

/** The yard clean-up order from Home's tile, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class LeavzOrderTest {

  @Test
  fun yardCleanUpIsOrderedFromItsTileThroughEveryStep() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "5 Maple Ct, Springfield, IL 62704", null, null)
    server.store().addCard(customer, "visa", "4242")
    val leavz = open(startHome(), "Yard Clean Up", LeavzActivity::class.java)
    wheel(leavz) // the lawn size: the smallest
    wheel(leavz) // the first day offered
    // The debris question refuses to go on without an answer.
    leavz.findViewById<View>(R.id.action_button).performClick()
    dialog("Please select an option to Proceed!")
    ShadowDialog.getLatestDialog().dismiss()
    tap(leavz, "Heavy")
    next(leavz)
    tap(leavz, "One-time clean-up")
    waitFor { view(leavz, "$148.50") } // the plans priced by the summary's rule: $99 x lawn size 1 x 1.5 for heavy leaves
    next(leavz)
    val mowing = step(leavz)
    tap(leavz, "Yes") // a lawn mow added: the answer moves on by itself
    waitFor { step(leavz)?.takeIf { it !== mowing } }
    tap(leavz, "Between 5-10 in.")
    next(leavz)
    tap(leavz, "Every two weeks") // the price per mow page lists the mowing plans
    next(leavz)
    // Taken as a user takes it, by touches where its "+" and its "−" show: one on, off again, then on.
    val gutter = { row(leavz, "Gutter leaf clean-out") }
    for ((at, count) in listOf(R.id.arrowIcon to "1", R.id.iconView to "0", R.id.arrowIcon to "1")) {
      touch(leavz.window, gutter().findViewById(at))
      waitFor { gutter().findViewById<TextView>(R.id.footerText).takeIf { it.text.toString() == count } }
    }
    next(leavz) // the add-ons
    listOf("Notes for landscaper", "Photos for landscaper", "+ ADD PHOTOS").map { waitFor { view(leavz, it) } }
    all(leavz.findViewById(R.id.main_container)).filterIsInstance<EditText>().first().setText("Leaves by the back fence")
    next(leavz)
    tap(leavz, "Yes")
    next(leavz) // pets
    tap(leavz, "No")
    next(leavz) // sprinklers
    tap(leavz, "No")
    next(leavz) // fence
    next(leavz) // no new card: the saved one pays
    waitFor { view(leavz, "$238.50") } // the clean-up $148.50, $45 gutters, mowing every two weeks $35 + $10 for grass 5-10 in.
    next(leavz)
    waitFor { step(leavz) as? ReferralSuccessFragment }
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("leavz", "238.50", "5 Maple Ct, Springfield, IL 62704"), listOf(job.jobType, job.price, job.addressString))
    val quote = server.store().quotes.quotesOf(customer).single()
    assertEquals(listOf(listOf(41001), "Leaves by the back fence", "heavy", 4101, 4002, 2),
      listOf(quote.addonIds, quote.notes, quote.leafAccumulation, quote.planId, quote.addedPlanId, quote.grassLength))
  }

  @Test
  fun aCleanUpWithAMowOnTheLargestLawnIsSentAsACustomQuote() {
    val customer = signIn(server)
    server.store().addAddress(customer, "9 Oak Ct, Springfield, IL 62704").fields.addProperty("duration_mow", 5)
    val leavz = open(startHome(), "Yard Clean Up", LeavzActivity::class.java)
    wheel(leavz) // the first day offered: the lawn size is known
    tap(leavz, "Light")
    next(leavz)
    tap(leavz, "One-time clean-up")
    next(leavz)
    val mowing = step(leavz)
    tap(leavz, "Yes") // a lawn mow added
    waitFor { step(leavz)?.takeIf { it !== mowing } }
    tap(leavz, "Between 5-10 in.")
    next(leavz) // the pros quote a mow on the largest lawn: no plans, add-ons or card follow
    // The custom quote's notes step refuses to go on without a photo.
    waitFor { view(leavz, "Notes for landscaper") }
    leavz.findViewById<View>(R.id.action_button).performClick()
    dialog("For an accurate quote please upload photos.")
    ShadowDialog.getLatestDialog().dismiss()
    addStepPhoto(leavz, "+ ADD PHOTOS") // the photo shown
    next(leavz)
    listOf("pets", "sprinklers", "fence").forEach { _ -> tap(leavz, "No"); next(leavz) }
    waitFor { view(leavz, "Due to the size of your lawn, we’ll need to get a custom quote from our Pros.") }
    waitFor { view(leavz, "SUBMIT FOR QUOTE") }
    next(leavz)
    waitFor { step(leavz) as? ReferralSuccessFragment }
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("leavz", null, 1), listOf(job.jobType, job.price, job.propertyImages.size))
  }

  /** A wheel step once its choices are loaded (the first is picked), then the next step. */
  private fun wheel(flow: FragmentActivity) {
    waitFor { (step(flow) as? SpinnerFragment)?.funnelWheelUIModel?.selectedItem }
    next(flow)
  }

  /** The clickable row that shows [text]. */
  private fun row(flow: Activity, text: String): View {
    var row: View = waitFor { view(flow, text) }
    while (!row.isClickable && row.parent !is RecyclerView) row = row.parent as View
    return row
  }

  private fun tap(flow: Activity, text: String) = row(flow, text).performClick()

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
