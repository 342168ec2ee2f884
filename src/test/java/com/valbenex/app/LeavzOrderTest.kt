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
import backend.BackendServer
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import com.valbenex.app.landscaping.leavz.view.LeavzActivity
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J11, the yard clean-up, from Home's tile, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class LeavzOrderTest {

  @Test
  fun yardCleanUpIsOrderedFromItsTileThroughEveryStep() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "5 Maple Ct, Springfield, IL 62704", null, null)
    server.store().addCard(customer, "visa", "4242")
    val leavz = open(startHome(), "Yard Clean Up")
    wheel(leavz) // the lawn size: the smallest
    wheel(leavz) // the first day offered
    // The debris question refuses to go on without an answer.
    leavz.findViewById<View>(R.id.action_button).performClick()
    dialog("Please select an option to Proceed!")
    ShadowDialog.getLatestDialog().dismiss()
    tap(leavz, "Heavy")
    next(leavz)
    tap(leavz, "One-time clean-up")
    next(leavz)
    val mowing = step(leavz)
    tap(leavz, "No") // no lawn mow added: the answer moves on by itself
    waitFor { step(leavz)?.takeIf { it !== mowing } }
    row(leavz, "Gutter leaf clean-out").findViewById<View>(R.id.arrowIcon).performClick()
    next(leavz) // the add-ons
    all(leavz.findViewById(R.id.main_container)).filterIsInstance<EditText>().first().setText("Leaves by the back fence")
    next(leavz)
    tap(leavz, "Yes")
    next(leavz) // pets
    tap(leavz, "No")
    next(leavz) // sprinklers
    tap(leavz, "No")
    next(leavz) // fence
    next(leavz) // no new card: the saved one pays
    waitFor { view(leavz, "$193.50") } // $99 x lawn size 1 x 1.5 for heavy leaves, $45 gutters
    next(leavz)
    waitFor { step(leavz) as? ReferralSuccessFragment }
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("leavz", "193.50", "5 Maple Ct, Springfield, IL 62704"), listOf(job.jobType, job.price, job.addressString))
    val quote = server.store().quotes.quotesOf(customer).single()
    assertEquals(listOf(listOf(41001), "Leaves by the back fence", "heavy", 4101), listOf(quote.addonIds, quote.notes, quote.leafAccumulation, quote.planId))
  }

  /** The dashboard's tile [name] opens its landing page, whose start button opens the yard clean-up. */
  private fun open(home: Activity, name: String): LeavzActivity {
    val list = waitFor { home.findViewById<RecyclerView>(R.id.details_recycler)?.takeIf { view(home, "Lawn Mowing") != null } }
    val tile = waitFor { view(home, name) ?: null.also { list.scrollBy(0, 300) } }
    (tile.parent as View).performClick()
    val landing = Robolectric.buildActivity(LandingScreenActivity::class.java, waitForStart(home)).setup().get()
    landing.findViewById<View>(R.id.primary_start_button).performClick()
    val intent = waitForStart(landing)
    assertEquals(LeavzActivity::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(LeavzActivity::class.java, intent).setup().get()
  }

  /** The step's action button, then the next step. */
  private fun next(flow: FragmentActivity) {
    val step = waitFor { step(flow) }
    flow.findViewById<View>(R.id.action_button).performClick()
    waitFor { step(flow)?.takeIf { it !== step } }
  }

  /** A wheel step once its choices are loaded (the first is picked), then the next step. */
  private fun wheel(flow: FragmentActivity) {
    waitFor { (step(flow) as? SpinnerFragment)?.funnelWheelUIModel?.selectedItem }
    next(flow)
  }

  private fun step(flow: FragmentActivity): Fragment? = flow.supportFragmentManager.findFragmentById(R.id.main_container)

  /** The clickable row that shows [text]. */
  private fun row(flow: Activity, text: String): View {
    var row: View = waitFor { view(flow, text) }
    while (!row.isClickable && row.parent !is RecyclerView) row = row.parent as View
    return row
  }

  private fun tap(flow: Activity, text: String) = row(flow, text).performClick()

  /** The view of the dialog on screen that shows [text]. */
  private fun dialog(text: String): TextView =
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { view(it.window!!.decorView, text) } }

  private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

  companion object {
    private lateinit var server: BackendServer

    @JvmStatic
    @BeforeClass
    fun startBackend() {
      server = BackendServer.start(8080)
    }

    @JvmStatic
    @AfterClass
    fun stopBackend() = server.stop()
  }
}
