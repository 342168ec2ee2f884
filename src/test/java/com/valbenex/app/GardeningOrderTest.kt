package com.valbenex.app

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.valbenex.app.OrderFlow.addStepPhoto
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
import com.valbenex.app.garden.MelrorixActivity
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule

/** The gardening order (melrorix) from Home's tile, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class GardeningOrderTest {

  @Test
  fun gardeningIsOrderedFromItsTileThroughEveryStep() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "21 Birch Ln, Springfield, IL 62704", null, null)
    server.store().ownAddress(customer, address).fields.addProperty("sprinkler", false) // answered before: no sprinklers
    server.store().addCard(customer, "visa", "4242")
    val garden = open(startHome(), "Gardening", MelrorixActivity::class.java)
    next(garden) // the default address
    val day = waitFor { garden.viewModel.form.scheduledTime } // the first day offered, once the days load
    next(garden)
    waitFor { view(garden, "$40.00 / hour") } // one hour of gardening
    tap(garden, "3 hours")
    next(garden)
    // The recurring step refuses to go on without an answer.
    waitFor { view(garden, "Every 14 days") }
    garden.findViewById<View>(R.id.action_button).performClick()
    dialog("Please select an option to proceed!")
    ShadowDialog.getLatestDialog().dismiss()
    tap(garden, "Every 14 days")
    next(garden)
    listOf("Has your garden been maintained recently?", "Where are the weeds?").map { waitFor { view(garden, it) } }
    click(garden, R.id.second_button) // maintained recently: yes
    click(garden, R.id.third_button) // weeds in the garden beds
    click(garden, R.id.fourth_button) // and in the yard
    next(garden)
    tap(garden, "5,000 - 10,000 sq ft") // the yard asks for the lawn size
    next(garden)
    next(garden) // the garden asks for the beds: one
    listOf("Are your garden beds mulched?", "Do your garden beds have rocks?").map { waitFor { view(garden, it) } }
    click(garden, R.id.toolbarFirstButton) // not mulched
    click(garden, R.id.toolbarThirdButton) // no rocks
    next(garden)
    tap(garden, "Between 5-10 in.")
    next(garden)
    listOf("Do you have sprinklers?", "Do you have pets in your yard?").map { waitFor { view(garden, it) } }
    click(garden, R.id.fourButtonsButtonFour) // pets
    assertTrue("the stored no shows chosen", garden.findViewById<View>(R.id.fourButtonsButtonOne).isActivated)
    next(garden)
    tap(garden, "Yes") // a fence
    next(garden)
    tap(garden, "36 - 48 in.")
    next(garden)
    waitFor { all(garden.window.decorView).filterIsInstance<EditText>().firstOrNull() }.setText("Weed the front beds by hand")
    // With no photo a prompt asks for one first; closing it stays on the step, whose photo button adds one.
    garden.findViewById<View>(R.id.action_button).performClick()
    dialog("Close").performClick()
    waitFor { view(garden, "Photos for landscaper") }
    addStepPhoto(garden, "+ ADD PHOTOS") // the photo shown
    next(garden)
    waitFor { view(garden, "4242") } // no new card: the saved one pays
    waitFor { view(garden, "$120.00") } // 3 hours at $40
    next(garden)
    waitFor { step(garden) as? ReferralSuccessFragment }
    assertFalse("no step button on success", garden.findViewById<View>(R.id.action_button).isShown)
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("melrorix", "120.00", "21 Birch Ln, Springfield, IL 62704", day, "Weed the front beds by hand", 1),
      listOf(job.jobType, job.price, job.addressString, job.requestedDate, job.notes, job.propertyImages.size))
    assertEquals(listOf("2", "true", "false", "Gate Opening:36 - 48 in."),
      listOf("duration_mow", "pets", "sprinkler", "fence_gate_size").map { server.store().addressField(address, it) })
  }

  /** A tap on the step's view [id]. */
  private fun click(flow: FragmentActivity, id: Int) = waitFor { flow.findViewById<View>(id) }.performClick()

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
