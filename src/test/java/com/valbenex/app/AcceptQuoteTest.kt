package com.valbenex.app

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.payments.summary.OrderSummaryFragment
import app.quote6.OrderSummaryPresenter
import backend.Store
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.landscaping.acceptcustomquotev2.view.VelreRoActivity
import com.valbenex.app.landscaping.cancelcustomquote.view.CancelCustomQuoteActivity
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.widget.EditText

/** Reviewing a custom quote, then accepting or cancelling it, from Home's pending-quote dialog, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class AcceptQuoteTest {

  @Test
  fun aPricedCustomQuoteIsAcceptedFromHomeAndPaidByTheSavedCard() {
    val customer = signIn(server)
    val card = server.store().addCard(customer, "visa", "4242")
    val quote = pricedQuote(customer, "120")
    val review = openFromHome()
    waitFor { view(review, "$120.00") } // the quote's price, once it loads
    waitFor { view(review, "Haul Away") } // the service asked for, by the name the app gives it
    var summary: OrderSummaryFragment? = null
    review.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
      override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        if (f is OrderSummaryFragment) summary = f
      }
    }, false)
    waitFor { view(review, "Accept") }.performClick()
    waitFor { (summary?.presenter as? OrderSummaryPresenter)?.quoteData?.card } // the saved card, once the cards load
    // The summary stays on screen with its price and card (its banner has a place of its own).
    waitFor { view(review, "4242") }
    waitFor { view(review, "$120.00") }
    assertSame(summary, review.supportFragmentManager.findFragmentById(R.id.fragmentContainer))
    // A coupon typed there: one the stand-in doesn't know is refused, a known one is taken off.
    coupon(review, "NOPE99")
    dialog("The coupon code NOPE99 is not valid")
    ShadowDialog.getLatestDialog().dismiss()
    coupon(review, "WELCOME15")
    waitFor { view(review, "$102.00") } // 15% off $120
    assertEquals("PLACE ORDER", review.binding().messageView.text.toString())
    review.binding().messageView.performClick()
    waitFor { review.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ReferralSuccessFragment }
    val job = server.store().job(quote.id)
    assertEquals(listOf("customquote", "created", "102.00", "4 Elm St, Springfield, IL 62704", card),
      listOf(job.jobType, job.state, job.price, job.addressString, server.store().quoteCards[quote.id]))
  }

  @Test
  fun aCustomQuoteIsAcceptedFromTheInboxsReviewQuoteAndPlaced() {
    val customer = signIn(server)
    val card = server.store().addCard(customer, "visa", "4242")
    val quote = pricedQuote(customer, "120")
    server.store().addNotification(Store.Notification().apply {
      customerId = customer; heading = "Your quote is ready"; title = "Custom Quote"; description = "Take a look at the price."
      actionText = "Review quote"; action = 1; jobId = quote.id; updatedAt = System.currentTimeMillis() / 1000
    })
    val home = startHome()
    dialog("View quote") // Home offers it too; closed, the inbox's button opens it
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.closeButton).performClick()
    home.findViewById<View>(R.id.fifthTabDestination).performClick()
    waitFor { view(home, "Review quote") }.performClick()
    val review = Robolectric.buildActivity(VelreRoActivity::class.java, waitForStart(home)).setup().get()
    waitFor { view(review, "$120.00") } // the quote's price, once it loads
    waitFor { view(review, "Accept") }.performClick()
    waitFor { view(review, "4242") } // the summary's card and price
    waitFor { view(review, "$120.00") }
    review.binding().messageView.performClick()
    waitFor { review.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ReferralSuccessFragment }
    assertEquals(listOf("created", card), listOf(server.store().job(quote.id).state, server.store().quoteCards[quote.id]))
  }

  @Test
  fun aCustomQuoteIsCancelledWithAReasonFromTheConfiguration() {
    val customer = signIn(server)
    val quote = pricedQuote(customer, "80")
    val review = openFromHome()
    waitFor { view(review, "$80.00") }
    waitFor { view(review, "Decline") }.performClick()
    val intent = waitForStart(review)
    assertEquals(CancelCustomQuoteActivity::class.java.name, intent.component?.className)
    val cancel = Robolectric.buildActivity(CancelCustomQuoteActivity::class.java, intent).setup().get()
    val reason = waitFor { view(cancel, "Price too high") } // the configuration's reasons
    // The screen refuses to cancel without a reason.
    view(cancel, "Submit")!!.performClick()
    dialog("Please select at-least one reason to cancel the job")
    ShadowDialog.getLatestDialog().dismiss()
    assertEquals("requested", server.store().job(quote.id).state)
    reason.performClick()
    view(cancel, "Submit")!!.performClick()
    waitFor { cancel.isFinishing.takeIf { it } }
    assertEquals(Activity.RESULT_OK, shadowOf(cancel).resultCode)
    assertEquals(listOf("cancelled", listOf("Price too high")),
      listOf(server.store().job(quote.id).state, server.store().jobReasons[quote.id]))
  }

  /** [code] typed in the summary's coupon dialog and applied. */
  private fun coupon(review: Activity, code: String) {
    waitFor { view(review, "Add coupon") }.performClick()
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<EditText>(R.id.user_coupon_input_field) }.setText(code)
    dialog("Apply").performClick()
  }

  /** A custom quote request of the customer, as the stand-in keeps one, priced by the provider at [price]. */
  private fun pricedQuote(customer: String, price: String): Store.Job {
    val line = "4 Elm St, Springfield, IL 62704"
    server.store().addAddress(customer, line, null, null)
    val job = server.store().addJob(Store.Job().apply {
      customerId = customer; jobType = "customquote"; state = "requested"; addressString = line; requestedDate = "Mon, Jan 5"
    })
    server.store().quoteRequests[job.id] = Store.QuoteRequest().apply { requestedType = "haulaway"; details = "An old shed to take down" }
    job.price = price
    return job
  }

  /** Home offers the pending quote in its dialog; "View quote" opens the review. */
  private fun openFromHome(): VelreRoActivity {
    val home = startHome()
    dialog("View quote").performClick()
    val intent = waitForStart(home)
    assertEquals(VelreRoActivity::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(VelreRoActivity::class.java, intent).setup().get()
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
