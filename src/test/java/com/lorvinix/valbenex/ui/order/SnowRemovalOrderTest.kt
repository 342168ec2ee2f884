package com.lorvinix.valbenex.ui.order

import android.app.Activity
import android.view.View
import android.view.ViewRootImpl
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.binding2.AddCardBinding
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.valbenex.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule
import com.valbenex.app.OrderFlow.row
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.touch
import com.valbenex.app.OrderFlow.drag
import com.valbenex.app.OrderFlow.bottom
import backend.Store
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/** The snow removal order (with its checkout) from the app's start, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class SnowRemovalOrderTest {

  @Before
  fun signedInDevice() {
    customerId = signIn(server)
    server.store().addAddress(customerId, "12 Oak St, Springfield, IL 62701")
  }

  @Test
  fun snowRemovalIsOrderedFromHomeThroughEveryStepAndARefusedCouponShowsTheStandInsMessage() {
    val banner = server.store().addBanner(Store.Banner().apply {
      location = "address"; text = "Salt before the storm"; actions.add(Store.Action(7, "Got it", "#000000", "api://answer"))
    })
    val schedule = server.store().addBanner(Store.Banner().apply {
      location = "schedule"; text = "Book early"
      actions.add(Store.Action(8, "Remind me", "#000000", "api://answer")); actions.add(Store.Action(9, "Not now", "#000000", "api://answer"))
    })
    val home = startHome()
    waitFor { view(home, "Snow Removal") }.let { (it.parent as View).performClick() }
    val screen = Robolectric.buildActivity(OrderActivity::class.java, waitForStart(home)).setup()
    var order = screen.get()
    tap(order, "Get started")
    // address: the address's banner shows above the step; the address, dragged up to Next and touched where it shows,
    // opens the address list
    waitFor { view(order, "Salt before the storm")?.takeIf { it.isShown } }
    waitFor { true }
    val pick = view(order, "12 Oak St, Springfield, IL 62701")!!
    val next = view(order, "Next")!!
    drag(order.window, view(order, "Where should we clear the snow?")!!, -(bottom(pick) - bottom(next) + next.height + 8f))
    touch(order.window, pick)
    row(waitFor { view(order, "Springfield, IL 62701") }).performClick()
    waitFor { view(order, "12 Oak St, Springfield, IL 62701") }
    // The banner's button, touched once it has settled, answers it.
    waitFor { view(order, "Salt before the storm")?.takeIf { it.isShown } }
    waitFor { true }
    touch(order.window, view(order, "Got it")!!)
    waitFor { banner.answers[customerId]?.takeIf { it == 7 } }
    tap(order, "Next")
    // driveway one car wide, three long: the narrow driveway sheet asks
    row(waitFor { view(order, "How many cars long is your driveway?") }).findViewById<View>(R.id.plusButton).let {
      it.performClick()
      it.performClick()
    }
    tap(order, "Next")
    waitFor { sheet("No, a plow fits") }.performClick()
    // schedule: a later day swiped to the middle of the list; the step's banner, answered by a touch on its second
    // choice, gives the list more room, and the day in the middle is still the one chosen
    waitFor { view(order, "When should we come?") }
    waitFor { view(order, "Book early")?.takeIf { it.isShown } }
    val list = scheduleList(order)!!
    drag(order.window, list, -(list.getChildAt(0).height * 2 + 8f))
    waitFor { true }
    touch(order.window, view(order, "Not now")!!)
    waitFor { schedule.answers[customerId]?.takeIf { it == 9 } }
    val day = waitFor { middle(order) }
    tap(order, "Next")
    tap(order, "6-12 inches")
    tap(order, "Next")
    // price: (25 + 5 x 3 cars) x 1.5 for 6-12 inches
    waitFor { view(order, "60.00") }
    tap(order, "Next")
    // add-ons: two cars brushed (the car count sheet), salt
    row(waitFor { view(order, "White glove car brushing") }).performClick()
    waitFor { sheet("How many cars should we brush off?") }
    clickDescribed(ShadowDialog.getLatestDialog().window!!.decorView, "One more")
    sheet("Confirm")!!.performClick()
    row(waitFor { view(order, "Salt the driveway") }).performClick()
    tap(order, "Next")
    // notes and photos
    waitFor { hinted(order.window.decorView, "Notes for the crew (gate code, where to pile the snow)") }.setText("Gate code 1234")
    tap(order, "Next")
    // staked driveway
    tap(order, "Yes")
    tap(order, "Next")
    // checkout: 60 + 2 x 10 + 15, on the day chosen
    waitFor { view(order, "95.00") }
    assertEquals(day, view(order, day)?.takeIf { it.isShown }?.text?.toString())
    tap(order, "Add a coupon")
    waitFor { hinted(ShadowDialog.getLatestDialog().window!!.decorView, "Coupon code") }.setText("BOGUS")
    sheet("Apply")!!.performClick()
    waitFor { view(order, "The coupon code BOGUS is not valid") }
    assertEquals("95.00", total(order))
    tap(order, "Add a coupon")
    row(waitFor { sheet("\$10 off snow removal") }).performClick()
    waitFor { view(order, "85.00") }
    waitFor { view(order, "-10.00") } // the coupon's row: the amount it takes off
    // the phone turned while the gift dialog shows: the dialog is restored, and its close icon closes it
    tap(order, "Redeem a gift code")
    waitFor { sheet("Redeem") }
    ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16))
    screen.recreate()
    order = screen.get()
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.redeem_gift_card_icon_image) }.performClick()
    waitFor { view(order, "85.00") }
    tap(order, "Redeem a gift code")
    waitFor { hinted(ShadowDialog.getLatestDialog().window!!.decorView, "Gift code") }.setText("gift25")
    sheet("Redeem")!!.performClick()
    waitFor { sheet("\$25.00 was added to your account") }
    // Its animation over, the dialog closes itself and the total is refreshed. (The window manager shows the dialog's
    // window, as a device's does: Robolectric leaves a dialog's window hidden, and the animation waits until it shows.)
    val gift = ShadowDialog.getLatestDialog()
    (gift.window!!.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
    waitFor { gift.takeIf { !it.isShowing } }
    waitFor { view(order, "60.00") }
    // the card: added from the card list, which hands it back
    (waitFor { view(order, "Paid with card ending") }.parent.parent as View).performClick()
    waitFor { order.findViewById<View>(R.id.card_list_fab)?.takeIf { it.isShown } }.performClick()
    val form = waitFor { binding<AddCardBinding>(order) }
    form.cardInput.setCardNumber("4242424242424242")
    form.cardInput.setExpiryDate(12, 2030)
    form.cardInput.setCvcCode("123")
    form.cardInput.findViewById<TextView>(com.stripe.android.R.id.postal_code_edit_text).text = "62701"
    form.nameInput.setText("Sam Rivera")
    form.payButton.performClick()
    waitFor { view(order, "4242") }
    tap(order, "Place order")
    waitFor { view(order, "Order Confirmed") }

    val quote = server.store().quotes.quotesOf(customerId).single()
    val job = server.store().job(quote.jobId)
    assertEquals(listOf("valbenex", "60.00", customerId), listOf(job.jobType, job.price, job.customerId))
    assertEquals(listOf(2, listOf(30001, 30002), 2, "Gate code 1234", "SNOW10", day),
      listOf(quote.snowDepth, quote.addonIds, quote.whiteGloveCarCount, quote.notes, quote.couponCode, quote.scheduledTime))
    assertEquals(server.store().cardsOf(customerId).single().id, quote.orderedCardId)
    val address = server.store().addressesOf(customerId).single().fields
    assertEquals(listOf("1", "3", "true"), listOf("width", "size", "is_staked").map { address.get(it).asString })

    // the success screen's coupon offer, the phone turned (a frame falls due first, so that the window can take focus):
    // the coupon left is chosen for the next order
    ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16))
    screen.recreate()
    row(waitFor { sheet("15% off any service") }).performClick()
    sheet("Use this coupon")!!.performClick()
    waitFor { server.store().quotes.selectedCoupon(customerId) }.let { assertEquals("WELCOME15", it) }
  }

  /** Taps the view on the order's screen that shows [text], once it is there and enabled. */
  private fun tap(order: Activity, text: String) = waitFor { view(order, text)?.takeIf { it.isShown && it.isEnabled } }.performClick()

  /** The view showing [text] on the sheet or dialog on top (sheets have windows of their own). */
  private fun sheet(text: String): TextView? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { view(it, text) }

  /** The schedule's list of days, once it shows one. */
  private fun scheduleList(order: Activity): RecyclerView? =
    all(order.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.findViewById<View>(R.id.scheduleText) != null }

  /** The day the schedule's list draws nearest its middle. */
  private fun middle(order: Activity): String? = scheduleList(order)
    ?.let { list -> all(list).filterIsInstance<TextView>().filter { it.id == R.id.scheduleText }.minByOrNull { abs(list.height / 2 - it.top - (it.parent as View).top - it.height / 2) } }?.text?.toString()

  /** The order's total on the checkout. */
  private fun total(order: Activity): String? = order.findViewById<View>(R.id.priceText)?.let {
    ((it.parent as ViewGroup).getChildAt((it.parent as ViewGroup).indexOfChild(it) + 1) as TextView).text.toString()
  }

  /** The text field under [root] whose hint is [hint]. */
  private fun hinted(root: View, hint: String): EditText? =
    if (root is EditText && (root.hint?.toString() == hint || (root.parent?.parent as? com.google.android.material.textfield.TextInputLayout)?.hint?.toString() == hint)) root
    else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { hinted(g.getChildAt(it), hint) } }

  /** Clicks the view under [root] described as [description]. */
  private fun clickDescribed(root: View, description: String) {
    val found = ArrayList<View>()
    root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    found.first().performClick()
  }


  /** The data binding of the order's current screen, once it is up (resumed). */
  private inline fun <reified T : ViewDataBinding> binding(order: Activity): T? {
    val host = (order as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment4)!!
    val root = host.childFragmentManager.primaryNavigationFragment?.takeIf { it.isResumed }?.view ?: return null
    return DataBindingUtil.getBinding<ViewDataBinding>(root) as? T
  }

  private lateinit var customerId: String

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
