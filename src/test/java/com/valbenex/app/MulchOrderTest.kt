package com.valbenex.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import com.valbenex.app.OrderFlow.addStepPhoto
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.typeCard
import com.valbenex.app.OrderFlow.next
import com.valbenex.app.OrderFlow.open
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.tap
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.valbenex.app.landscaping.taltenor.view.TaltenorActivity
import com.valbenex.app.landscaping.veltatra.view.VeltatraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule
import com.valbenex.app.OrderFlow.press

/** The mulch and Taltenor orders from Home's tiles, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class MulchOrderTest {

  @Test
  fun mulchIsOrderedFromItsTileForOneBed() {
    val customer = signIn(server)
    server.store().addAddress(customer, "12 Oak St, Springfield, IL 62701", null, null)
    server.store().addCard(customer, "visa", "4242")
    val mulch = amountStep()
    tap(mulch, "Size of Beds")
    next(mulch) { // no bed yet: the size sheet opens at once
      val sheet = sheet("Width (ft)")
      repeat(3) { press(sheet.findViewById(R.id.image_card_third_icon)) }
      repeat(7) { press(sheet.findViewById(R.id.image_card_fourth_icon)) }
      sheet.findViewById<View>(R.id.image_card_action).performClick() // 4 x 8 ft
    }
    waitFor { view(mulch, "32sq. ft. to fill") }
    next(mulch)
    tap(mulch, "BROWN")
    next(mulch)
    waitFor { view(mulch, "$24.00") } // 32 sq. ft.: 4 bags at $6
    next(mulch)
    listOf("Notes for landscaper", "Photos for landscaper", "+ ADD PHOTOS").map { waitFor { view(mulch, it) } }
    all(mulch.window.decorView).filterIsInstance<EditText>().first().setText("Around the oak tree")
    next(mulch)
    tap(mulch, "No") // no fence
    next(mulch)
    next(mulch) // no new card: the saved one pays
    waitFor { view(mulch, "4242") }
    next(mulch)
    waitFor { step(mulch) as? ReferralSuccessFragment }
    assertFalse("no step button on success", mulch.findViewById<View>(R.id.action_button).isShown)
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("mulch", "24.00", "12 Oak St, Springfield, IL 62701"), listOf(job.jobType, job.price, job.addressString))
  }

  @Test
  fun mulchByTheBagAsksHowMuchFirst() {
    val customer = signIn(server)
    server.store().addAddress(customer, "40 Elm Ave, Springfield, IL 62702", null, null)
    val mulch = amountStep()
    // The amount step refuses to go on with nothing chosen.
    mulch.findViewById<View>(R.id.action_button).performClick()
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { view(it.window!!.decorView, "Please select an option to Proceed!") } }
    ShadowDialog.getLatestDialog().dismiss()
    tap(mulch, "Standard Bag")
    next(mulch)
    // The question is the step's title, and what a bag covers its subtitle.
    assertEquals(R.id.include_pair_title, waitFor { view(mulch, "How many bags of mulch do you need?") }.id)
    assertEquals(R.id.include_pair_subtitle, view(mulch, "1 bag covers approx. 2 feet by 4 feet")!!.id)
    repeat(4) { press(all(mulch.findViewById(R.id.main_container)).first { it.id == R.id.actionIcon }) } // the question's "more"
    next(mulch) // 5 bags
    tap(mulch, "RED")
    next(mulch)
    waitFor { view(mulch, "$30.00") } // 5 bags at $6
  }

  @Test
  fun aDifferentMulchIsQuotedWithAPhoto() {
    val customer = signIn(server)
    server.store().addAddress(customer, "40 Elm Ave, Springfield, IL 62702", null, null)
    val mulch = amountStep()
    tap(mulch, "Standard Bag")
    next(mulch)
    press(all(mulch.findViewById(R.id.main_container)).first { it.id == R.id.actionIcon })
    next(mulch) // 2 bags
    tap(mulch, "I would like a different type of mulch")
    waitFor { view(mulch, "Photos for landscaper : ") }
    all(mulch.window.decorView).filterIsInstance<EditText>().first().setText("Black cedar mulch")
    // The notes step refuses to go on without a photo; its photo button adds one.
    mulch.findViewById<View>(R.id.action_button).performClick()
    dialog("For an accurate quote please upload photos.")
    ShadowDialog.getLatestDialog().dismiss()
    addStepPhoto(mulch, "+ ADD PHOTOS") // the photo shown
    next(mulch)
    tap(mulch, "No") // no fence
    next(mulch)
    waitFor { view(mulch, "SUBMIT FOR QUOTE") }
    next(mulch)
    waitFor { step(mulch) as? ReferralSuccessFragment }
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("requested", "40 Elm Ave, Springfield, IL 62702", 1), listOf(job.state, job.addressString, job.propertyImages.size))
  }

  @Test
  fun taltenorIsOrderedFromItsTileWithATypedCard() {
    val customer = signIn(server)
    server.store().addAddress(customer, "9 Birch Ln, Springfield, IL 62704", null, null)
    val taltenor = open(startHome(), "Taltenor", TaltenorActivity::class.java)
    next(taltenor) // the default address
    // The card step refuses a card without the holder's name.
    typeCard(taltenor, "5555555555554444", "")
    taltenor.findViewById<View>(R.id.action_button).performClick()
    dialog("Please fill in all card details")
    ShadowDialog.getLatestDialog().dismiss()
    typeCard(taltenor, "5555555555554444", "Sam Rivera")
    next(taltenor)
    waitFor { view(taltenor, "4444") }
    next(taltenor)
    val success = waitFor { step(taltenor) as? ReferralSuccessFragment }
    assertFalse("no step button on success", taltenor.findViewById<View>(R.id.action_button).isShown)
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("taltenor", "45.00", "9 Birch Ln, Springfield, IL 62704"), listOf(job.jobType, job.price, job.addressString))
    assertEquals("4444", server.store().cardsOf(customer).single().last4)
    // The success screen shows the order's summary as the stand-in sent it.
    waitFor { all(success.requireView()).filterIsInstance<TextView>().firstOrNull { it.text.startsWith("Taltenor at 9 Birch Ln") } }
  }

  /** The window of the dialog on screen that shows [text] (the mulch bed's size sheet). */
  private fun sheet(text: String): View =
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { view(it, text) != null } }


  /** Mulch from Home's tile, on to its amount step: the default address, the first day offered once the days load. */
  private fun amountStep(): VeltatraActivity {
    val mulch = open(startHome(), "Mulch", VeltatraActivity::class.java)
    next(mulch)
    waitFor { mulch.getOrderSummary().getScheduleTime() }
    next(mulch)
    return mulch
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
