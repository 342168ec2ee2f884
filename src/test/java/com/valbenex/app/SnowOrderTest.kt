package com.valbenex.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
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
import com.valbenex.app.OrderFlow.press
import com.valbenex.app.OrderFlow.startService
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.tap
import com.valbenex.app.OrderFlow.touch
import com.valbenex.app.OrderFlow.drag
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import com.valbenex.app.enteremailaddress.view.EmailAddressActivity
import com.valbenex.app.melnotix.MelnoTixActivity
import com.valbenex.app.payments.displaycards.view.ChoosePaymentActivity
import com.valbenex.app.salting.SaltingActivity
import com.valbenex.app.torvodor.TorvoDorActivity
import com.valbenex.common.base.JobType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule
import backend.Quotes
import android.view.ViewRootImpl
import android.widget.ListPopupWindow
import org.robolectric.util.ReflectionHelpers

/** The snow blowing, snow shoveling and salting orders from Home (or the landing page that opens them), signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class SnowOrderTest {

  @Test
  fun saltingIsOrderedFromItsTileThroughEveryStep() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "12 Oak St, Springfield, IL 62701", null, null)
    server.store().addCard(customer, "visa", "4242")
    for (n in 1..2) server.store().quotes.addCoupon(Quotes.Coupon("salt$n", "SALT$n", "\$$n off salting", null, n.toDouble(), "salting", "2099-12-31"))
    val salting = open(startHome(), "Salting", SaltingActivity::class.java)
    next(salting) // the default address
    firstDay(salting)
    next(salting) // the first day offered
    // The ice question refuses to go on without an answer.
    salting.findViewById<View>(R.id.action_button).performClick()
    dialog("Please select an option to proceed!")
    ShadowDialog.getLatestDialog().dismiss()
    tap(salting, "Yes")
    next(salting)
    tap(salting, "Below 15°F")
    next(salting)
    tap(salting, "Driveway and walkways")
    next(salting)
    more(salting, 0)
    more(salting, 1, 2)
    next(salting) // driveway 2 cars wide, 3 long
    // The walkway count, by touch: more twice (3), less once (2).
    val walkways = all(step(salting)!!.requireView())
    repeat(2) { press(walkways.first { it.id == R.id.actionIcon }) }
    press(walkways.first { it.id == R.id.icon })
    assertEquals("2", walkways.filterIsInstance<TextView>().first { it.id == R.id.valueText }.text.toString())
    next(salting)
    waitFor { view(salting, "$130.00") } // $55 a walkway, $10 for ice, $10 for the coldest band
    next(salting)
    all(salting.window.decorView).filterIsInstance<EditText>().first().setText("Gate code 1234")
    next(salting)
    waitFor { view(salting, "4242") }
    // A coupon typed under the three listed and applied by a touch on Apply, then taken off by its row's Remove: the
    // price is whole again.
    tap(salting, "Add coupon")
    waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.user_coupon_list)?.adapter?.itemCount?.takeIf { it == 3 } }
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<EditText>(R.id.user_coupon_input_field) }.setText("WELCOME15")
    val sheet = ShadowDialog.getLatestDialog().window!!
    drag(sheet, dialog("Add a coupon"), -400f) // the sheet pulled up
    touch(sheet, dialog("Apply"))
    waitFor { view(salting, "$110.50") } // 15% off $130
    waitFor { all(salting.window.decorView).singleOrNull { it.contentDescription == "Remove" && it.isShown } }.performClick()
    dialog("OK").performClick()
    waitFor { view(salting, "$130.00")?.takeIf { view(salting, "$110.50") == null } }
    next(salting)
    waitFor { view(salting, "Order Confirmed!") }
    dialog("15% off any service") // the success screen offers the coupons left for the next order, those of salting
    assertEquals(null, view(ShadowDialog.getLatestDialog().window!!.decorView, "\$10 off snow removal"))
    // Pulled up, under its three coupons, the one touched is used by a touch on "Use this coupon".
    val offer = ShadowDialog.getLatestDialog().window!!
    drag(offer, dialog("Save on your next service"), -400f)
    for (text in listOf("\$1 off salting", "Use this coupon")) touch(offer, dialog(text))
    waitFor { server.store().quotes.selectedCoupon(customer) }.let { assertEquals("SALT1", it) }
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("salting", "130.00", "12 Oak St, Springfield, IL 62701"), listOf(job.jobType, job.price, job.addressString))
    assertEquals("2x3", server.store().driveway(address))
  }

  @Test
  fun snowBlowingIsOrderedFromItsLandingPageByACustomerWithoutEmail() {
    val customer = signIn(server)
    server.store().customer(customer).email = null
    val address = server.store().addAddress(customer, "40 Elm Ave, Springfield, IL 62702", null, null)
    server.store().addCard(customer, "visa", "4242")
    val master = server.store().addCard(customer, "mastercard", "4444")
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    // The landing page as the notifications tab opens it (the dashboard's tile opens the newer order screen).
    LandingScreenActivity.start(home, JobType.SNOW_BLOWING)
    val blowing = startService(Robolectric.buildActivity(LandingScreenActivity::class.java, waitForStart(home)).setup().get(), TorvoDorActivity::class.java)
    next(blowing) // the default address
    next(blowing) { dialog("Yes, it is narrow").performClick() } // one car wide: the narrow driveway question
    next(blowing) // the first day offered
    tap(blowing, "6-12 inches")
    next(blowing)
    waitFor { view(blowing, "Your price per service:") }
    next(blowing)
    all(blowing.window.decorView).filterIsInstance<EditText>().first().setText("Side door")
    next(blowing)
    // The driveway step refuses to go on without a type.
    blowing.findViewById<View>(R.id.action_button).performClick()
    dialog("Please select a Driveway Type to proceed!")
    ShadowDialog.getLatestDialog().dismiss()
    all(blowing.window.decorView).filterIsInstance<AutoCompleteTextView>().forEach(::pick)
    next(blowing) // driveway type and shape
    tap(blowing, "Yes")
    next(blowing) // staked
    // The card choice: the second card instead of the primary one.
    waitFor { view(blowing, "4242") }
    blowing.findViewById<View>(R.id.paymentButton).performClick()
    val choose = shadowOf(blowing).nextStartedActivityForResult
    val cards = Robolectric.buildActivity(ChoosePaymentActivity::class.java, choose.intent).setup().get()
    tap(cards, "XXXX XXXX XXXX 4444")
    shadowOf(blowing).receiveResult(choose.intent, shadowOf(cards).resultCode, shadowOf(cards).resultIntent)
    waitFor { view(blowing, "4444") }
    // A gift code redeemed there: its credit is a row of its own, the amount it takes off.
    tap(blowing, "Redeem gift code")
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { all(it.window!!.decorView).filterIsInstance<EditText>().firstOrNull() } }.setText("gift25")
    dialog("Redeem").performClick()
    val gift = ShadowDialog.getLatestDialog()
    (gift.window!!.decorView.parent as ViewRootImpl).dispatchAppVisibility(true) // shown as the window manager does
    waitFor { gift.takeIf { !it.isShowing } }
    waitFor { view(blowing, "Credits") }
    waitFor { view(blowing, "-$25.00") }
    // Nothing to remove: the service's row and the Total's offer no Remove.
    assertEquals(emptyList<View>(), all(blowing.window.decorView).filter { it.contentDescription == "Remove" && it.isShown })
    // Without an e-mail the order step asks for one first.
    blowing.findViewById<View>(R.id.action_button).performClick()
    val email = Robolectric.buildActivity(EmailAddressActivity::class.java, waitForStart(blowing)).setup().get()
    email.findViewById<EditText>(R.id.searchInput).setText("sam.blowing@example.com")
    email.findViewById<View>(R.id.submitButton).performClick()
    waitFor { email.takeIf { it.isFinishing } }
    next(blowing)
    waitFor { view(blowing, "Order Confirmed!") }
    assertEquals("sam.blowing@example.com", server.store().customer(customer).email)
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("torvodor", "40 Elm Ave, Springfield, IL 62702"), listOf(job.jobType, job.addressString))
    val quote = server.store().quotes.quotesOf(customer).single()
    assertEquals(listOf(master, "Side door", 2), listOf(quote.orderedCardId, quote.notes, quote.snowDepth))
    assertEquals("1x1", server.store().driveway(address))
    assertEquals(listOf("Asphalt", "Straight", "true", "true"), listOf("driveway_type", "shape", "is_staked", "driveway_narrow").map { server.store().addressField(address, it) })
  }

  @Test
  fun snowShovelingIsOrderedFromItsLandingPageWithTwoAddOns() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "7 Pine Rd, Springfield, IL 62703", 2, 4)
    server.store().addCard(customer, "visa", "4242")
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    LandingScreenActivity.start(home, JobType.SNOW_SHOVELING)
    val shoveling = startService(Robolectric.buildActivity(LandingScreenActivity::class.java, waitForStart(home)).setup().get(), MelnoTixActivity::class.java)
    next(shoveling) // the default address, its driveway known
    next(shoveling) // the first day offered
    tap(shoveling, "More than 12 inches")
    next(shoveling)
    waitFor { view(shoveling, "Your price per service:") }
    next(shoveling)
    tap(shoveling, "Salt the driveway")
    tap(shoveling, "Clear the walkway")
    next(shoveling)
    all(shoveling.window.decorView).filterIsInstance<EditText>().first().setText("Shovel the back steps too")
    next(shoveling)
    all(shoveling.window.decorView).filterIsInstance<AutoCompleteTextView>().forEach(::pick)
    next(shoveling) // driveway type and shape
    tap(shoveling, "No")
    next(shoveling) // not staked
    waitFor { view(shoveling, "Salt the driveway") } // the add-ons on the order summary
    waitFor { view(shoveling, "Clear the walkway") }
    next(shoveling)
    waitFor { view(shoveling, "Order Confirmed!") }
    val job = server.store().jobsOf(customer).single()
    // (25 + 5 x 8 cars) x 2 for over 12 inches, plus $15 and $12 for the add-ons
    assertEquals(listOf("shoveling", "7 Pine Rd, Springfield, IL 62703", "157.00"), listOf(job.jobType, job.addressString, job.price))
    val quote = server.store().quotes.quotesOf(customer).single()
    assertEquals(listOf("Asphalt", "Straight", "false"), listOf("driveway_type", "shape", "is_staked").map { server.store().addressField(address, it) })
    assertEquals(listOf(listOf(30002, 30003), "Shovel the back steps too", 3), listOf(quote.addonIds, quote.notes, quote.snowDepth))
  }

  @Test
  fun aOneCarWideDrivewayIsShownItsShovelingPriceAfterTheDepth() {
    val customer = signIn(server)
    server.store().addAddress(customer, "5 Oak Ct, Springfield, IL 62706", null, null)
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    LandingScreenActivity.start(home, JobType.SNOW_SHOVELING)
    val shoveling = startService(Robolectric.buildActivity(LandingScreenActivity::class.java, waitForStart(home)).setup().get(), MelnoTixActivity::class.java)
    next(shoveling) // the default address
    next(shoveling) { dialog("Yes, it is narrow").performClick() } // one car wide
    next(shoveling) // the first day offered
    tap(shoveling, "More than 12 inches")
    next(shoveling)
    waitFor { view(shoveling, "Your price per service:") }
  }

  /** The first choice of a drop-down list, picked as a user does: a tap on the field opens its list, a tap on the choice. */
  private fun pick(field: AutoCompleteTextView) {
    press(field)
    val list = waitFor { ReflectionHelpers.getField<ListPopupWindow>(field, "mPopup").listView?.takeIf { field.isPopupShowing && it.childCount > 0 } }
    list.performItemClick(list.getChildAt(0), 0, list.adapter.getItemId(0))
  }

  /** [times] taps on the [index]th "more" of the step. */
  private fun more(flow: Activity, index: Int, times: Int = 1) =
    repeat(times) { all(flow.findViewById(R.id.main_container)).filter { it.id == R.id.actionIcon }[index].performClick() }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
