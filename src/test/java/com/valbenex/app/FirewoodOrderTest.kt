package com.valbenex.app

import android.view.View
import android.widget.EditText
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.button
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.next
import com.valbenex.app.OrderFlow.open
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.tap
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.valbenex.app.firewood.FireWoodActivity
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule

/** The firewood delivery order from Home's tile, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class FirewoodOrderTest {

  @Test
  fun firewoodIsOrderedFromItsTileThroughEveryStep() {
    val customer = signIn(server)
    server.store().addAddress(customer, "12 Birch Ln, Springfield, IL 62702", null, null)
    server.store().addCard(customer, "visa", "4242")
    val fire = open(startHome(), "FireWood Delivery", FireWoodActivity::class.java)
    next(fire) // the default address
    waitFor { fire.viewModel.flow.selectedDate } // the first day offered, once the days load
    next(fire)
    // The amount step refuses to go on without an amount.
    waitFor { view(fire, "One cord") }
    button(fire).performClick()
    dialog("Please select an option to proceed!")
    ShadowDialog.getLatestDialog().dismiss()
    tap(fire, "One cord")
    next(fire)
    waitFor { view(fire, "$300.00") } // a cord at $250, delivered for $50
    next(fire)
    all(fire.findViewById(R.id.main_container)).filterIsInstance<EditText>().first().setText("Stack it by the garage")
    next(fire)
    next(fire) // no new card: the saved one pays
    waitFor { view(fire, "4242") }
    waitFor { view(fire, "$300.00") }
    // Its coupon list holds only the coupons that apply to firewood.
    tap(fire, "Add coupon")
    dialog("15% off any service")
    assertEquals(null, view(ShadowDialog.getLatestDialog().window!!.decorView, "\$10 off snow removal"))
    ShadowDialog.getLatestDialog().dismiss()
    next(fire)
    waitFor { step(fire) as? ReferralSuccessFragment }
    waitFor { view(fire, "Stack it by the garage") }
    val firstDay = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))
    waitFor { view(fire, "FireWood Delivery at 12 Birch Ln, Springfield, IL 62702 on $firstDay, \$300.00") }
    assertFalse(fire.findViewById<View>(R.id.action_button).isShown) // the success screen has its own close
    OrderFlow.words(fire) // which shows
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("firewood", "300.00", "12 Birch Ln, Springfield, IL 62702", firstDay),
      listOf(job.jobType, job.price, job.addressString, job.requestedDate))
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
