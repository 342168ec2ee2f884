package com.valbenex.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.next
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.tap
import com.valbenex.app.OrderFlow.tile
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.valbenex.app.landscaping.trimming.view.HeightSelectionFragment
import com.valbenex.app.landscaping.trimming.view.ShapeQuantityFragment
import com.valbenex.app.landscaping.trimming.view.TrimmingActivity
import com.valbenex.app.landscaping.trimming.view.TrimmingBottomSheet
import com.valbenex.app.landscaping.trimming.view.TrimmingHeightPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule
import java.util.Locale
import java.time.format.DateTimeFormatter
import java.time.LocalDate
import com.valbenex.app.OrderFlow.press
import org.junit.Assert.assertNotNull

/** The trimming & pruning order from Home's tile, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class TrimmingOrderTest {

  @Test
  fun trimmingIsOrderedFromItsTileThroughEveryStep() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "12 Birch Ln, Springfield, IL 62704", null, null)
    server.store().addCard(customer, "visa", "4242")
    val trim = shrubs(R.id.between6to10ftOption)
    next(trim) // the plans chosen
    tap(trim, "Yes") // branches over 1 inch
    next(trim)
    assertEquals(R.id.two_text_title, waitFor { view(trim, "Diameter:") }.id) // the review's row: question, then answer
    next(trim) // the price
    next(trim) // no add-ons
    waitFor { all(trim.window.decorView).filterIsInstance<EditText>().firstOrNull() }.setText("The hedge along the drive")
    next(trim)
    next(trim) // photos later
    tap(trim, "Yes") // a fence
    next(trim)
    tap(trim, "36 - 48 in.")
    waitFor { all(trim.window.decorView).filterIsInstance<EditText>().firstOrNull() }.setText("2580") // the fence code
    next(trim)
    next(trim) // no new card: the saved one pays
    waitFor { view(trim, "4242") }
    waitFor { view(trim, "Shrubs, 3 round") } // 3 shrubs at $10 + $5 (trim length) + $10 (height)
    waitFor { view(trim, "$95.00") } // and $20 for the thick branches
    next(trim)
    waitFor { step(trim) as? ReferralSuccessFragment }
    assertFalse("no step button on success", trim.findViewById<View>(R.id.action_button).isShown)
    assertFalse("the success screen stays up", trim.isFinishing)
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("trimming", "95.00", "12 Birch Ln, Springfield, IL 62704"), listOf(job.jobType, job.price, job.addressString))
    assertEquals(listOf("true", "Gate Opening:36 - 48 in.", "2580"),
      listOf("fence", "fence_gate_size", "gate_access_code").map { server.store().addressField(address, it) })
  }

  @Test
  fun plantsOver10ftGetACustomQuoteThatNeedsAPhoto() {
    val customer = signIn(server)
    server.store().addAddress(customer, "12 Birch Ln, Springfield, IL 62704", null, null)
    val trim = shrubs(R.id.over10ftOption)
    next(trim) // the plans chosen: no instant price from here on
    tap(trim, "No") // branches over 1 inch
    next(trim)
    next(trim) // no add-ons
    waitFor { all(trim.window.decorView).filterIsInstance<EditText>().firstOrNull() }.setText("The tall hedge by the road")
    next(trim)
    // A custom quote needs a photo: the photo step refuses to go on without one.
    trim.findViewById<View>(R.id.action_button).performClick()
    dialog("Photos are required for our service partners to be able to accurately quote your project")
    ShadowDialog.getLatestDialog().dismiss()
    trim.getState().photos = listOf(java.io.File.createTempFile("trim", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path)
    next(trim)
    tap(trim, "No") // no fence
    next(trim)
    next(trim) // submit for quote
    waitFor { step(trim) as? ReferralSuccessFragment }
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("customquote", "requested", null, "12 Birch Ln, Springfield, IL 62704"),
      listOf(job.jobType, job.state, job.price, job.addressString))
  }

  /** Home's tile, the default address, the first day, then three round shrubs of the height [heightOption] in the
   *  plan sheet (whose shape page refuses to go on without a shape). */
  private fun shrubs(heightOption: Int): TrimmingActivity {
    val intent = tile(startHome(), "Trimming & Pruning") // the tile opens the order itself, no landing page
    assertEquals(TrimmingActivity::class.java.name, intent.component?.className)
    val trim = Robolectric.buildActivity(TrimmingActivity::class.java, intent).setup().get()
    next(trim) // the default address
    waitFor { view(trim, LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))) } // once the days load
    next(trim) // the first day offered
    tap(trim, "Shrubs") // opens the sheet for the plan
    val sheet = waitFor { trim.supportFragmentManager.findFragmentByTag("openbottomsheet") as? TrimmingBottomSheet }
    val shape = page<ShapeQuantityFragment>(sheet)
    // The shape page refuses to go on without a shape.
    shape.findViewById<View>(R.id.cardListActionButton).performClick()
    dialog("Please select a shape to proceed.")
    ShadowDialog.getLatestDialog().dismiss()
    shape.findViewById<View>(R.id.cardListCardTwo).performClick() // round
    repeat(2) { press(shape.findViewById(R.id.actionIcon)) }
    assertEquals("3", shape.findViewById<TextView>(R.id.valueText).text.toString())
    shape.findViewById<View>(R.id.cardListActionButton).performClick()
    val length = page<TrimmingHeightPageFragment>(sheet)
    listOf("Less than 10in", "Over 18in", "NEXT").forEach { assertNotNull(view(length, it)) }
    view(length, "Between 10-18in")!!.performClick()
    length.findViewById<View>(R.id.nextButton).performClick()
    val height = page<HeightSelectionFragment>(sheet)
    listOf("Less than 6ft", "Between 6-10ft", "Over 10ft").forEach { assertNotNull(view(height, it)) }
    height.findViewById<View>(heightOption).performClick()
    height.findViewById<View>(R.id.nextButton).performClick() // the last page closes the sheet
    waitFor { sheet.takeIf { !it.isAdded } }
    return trim
  }

  /** The view of the sheet's page [T], once the pager has made it. */
  private inline fun <reified T : androidx.fragment.app.Fragment> page(sheet: TrimmingBottomSheet): View =
    waitFor { sheet.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view }


  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
