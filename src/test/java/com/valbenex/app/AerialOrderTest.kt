package com.valbenex.app

import android.widget.EditText
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.next
import com.valbenex.app.OrderFlow.open
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.tap
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.valbenex.app.aerialphotography.AerialPhotographyActivity
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule

/** The aerial photography order from Home's tile and its landing page, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class AerialOrderTest {

  @Test
  fun aerialPhotographyIsOrderedFromItsTileThroughEveryStep() {
    val customer = signIn(server)
    server.store().addAddress(customer, "12 Elm St, Springfield, IL 62704", null, null)
    server.store().addCard(customer, "visa", "4242")
    val firstDay = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))
    val home = startHome()
    val aerial = open(home, "Aerial Photography", AerialPhotographyActivity::class.java)
    waitFor { view(aerial, "12 Elm St, Springfield, IL 62704") }
    next(aerial) // the default address: the quote is created
    waitFor { view(aerial, firstDay) }
    next(aerial) // the first day offered
    // The package step refuses to go on without a package.
    waitFor { view(aerial, "25 aerial photos") }
    val packages = waitFor { step(aerial) }
    aerial.findViewById<android.view.View>(R.id.action_button).performClick()
    dialog("Please select an option to proceed!")
    ShadowDialog.getLatestDialog().dismiss()
    assertEquals(packages, step(aerial))
    tap(aerial, "25 aerial photos")
    next(aerial)
    waitFor { all(aerial.window.decorView).filterIsInstance<EditText>().firstOrNull() }.setText("The roof and the back garden")
    next(aerial) // the package, day and notes go on the quote
    waitFor { view(aerial, "4242") } // the saved card pays
    waitFor { view(aerial, "$174.00") } // $49 flight + 25 photos at $5
    next(aerial)
    waitFor { step(aerial) as? ReferralSuccessFragment }
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("photography", "174.00", "12 Elm St, Springfield, IL 62704", firstDay),
      listOf(job.jobType, job.price, job.addressString, job.requestedDate))
    // The jobs tab reads its price as the checkout did, with two decimals.
    home.findViewById<android.view.View>(R.id.jobsDestination).performClick()
    waitFor { view(home, "Requested | 174.00") }
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
