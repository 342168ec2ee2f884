package com.valbenex.app

import android.view.View
import android.widget.EditText
import backend.Store
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.tap
import app.landscaping.quote.MulchCheckoutFragment
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.valbenex.app.landscaping.velrero.view.VelreRoActivityLegacy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The older quote screen: a priced haul-away quote from Home's jobs tab, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class LegacyQuoteTest {

  @Test
  fun aPricedHaulAwayQuoteIsAcceptedFromTheJobsTab() {
    val customer = signIn(server)
    val store = server.store()
    val line = "7 Birch Rd, Springfield, IL 62705"
    store.addAddress(customer, line, null, null)
    val card = store.addCard(customer, "visa", "4242")
    val quote = store.addJob(Store.Job().apply {
      customerId = customer; jobType = "customquote"; state = "requested"; addressString = line; requestedDate = "Tue, Jan 6"
    })
    store.quoteRequests[quote.id] = Store.QuoteRequest().apply { requestedType = "haulaway"; details = "An old sofa and two mattresses" }
    // The price goes on the job before Home starts, so the review shows it as $150.
    quote.price = "150"

    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    home.findViewById<View>(R.id.jobsDestination).performClick()
    tap(home, line)
    // Robolectric records the started intent without launching it, so the test builds the activity
    // from that intent itself.
    val intent = waitForStart(home)
    assertEquals(VelreRoActivityLegacy::class.java.name, intent.component?.className)
    val review = Robolectric.buildActivity(VelreRoActivityLegacy::class.java, intent).setup().get()
    // The quote as the provider priced it, the service and the customer's notes.
    waitFor { view(review, "$150") }
    waitFor { view(review, "Haul Away") }
    waitFor { view(review, "An old sofa and two mattresses") }
    waitFor { view(review, "Accept") }.performClick()
    // Checkout: the quote's line and the saved card.
    waitFor { step(review) as? MulchCheckoutFragment }
    waitFor { view(review, "$150.00") }
    waitFor { view(review, "4242") }
    // The coupon field refuses an empty coupon; the stand-in refuses one it doesn't know and takes a known one off.
    waitFor { view(review, "Apply") }.performClick()
    dialog("Coupon can not be Empty!")
    ShadowDialog.getLatestDialog().dismiss()
    // `single()` fails if the checkout step holds any text field besides the coupon.
    val coupon = all((step(review) as MulchCheckoutFragment).requireView()).filterIsInstance<EditText>().single()
    coupon.setText("NOPE99")
    // The Apply button is already showing, so a direct lookup is enough; `!!` fails the test if it
    // is gone.
    view(review, "Apply")!!.performClick()
    dialog("The coupon code NOPE99 is not valid")
    ShadowDialog.getLatestDialog().dismiss()
    coupon.setText("WELCOME15")
    waitFor { view(review, "Apply") }.performClick()
    // 15% of $150 is $22.50, which leaves $127.50.
    waitFor { view(review, "$127.50") } // 15% off $150
    waitFor { view(review, "Remove") }
    // Applying a coupon leaves the job requested; only placing the order moves it to created.
    assertEquals("requested", quote.state)
    assertEquals("PLACE ORDER", review.binding.actionButton.text.toString())
    review.binding.actionButton.performClick()
    waitFor { step(review) as? ReferralSuccessFragment }
    assertFalse("no step button on success", review.findViewById<View>(R.id.action_button).isShown)
    assertEquals(listOf("customquote", "created", "127.50", line, card),
      listOf(quote.jobType, quote.state, quote.price, quote.addressString, store.quoteCards[quote.id]))
  }

  companion object {
    /**
     * The class rule starts one backend that serves every test in this class.
     */
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
