package com.valbenex.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.selnotia.SelnoTiaFragment
import com.valbenex.app.OrderFlow.firstDay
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
import com.valbenex.app.petwaste.PetWasteActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule
import com.valbenex.app.OrderFlow.press

/** The pet waste removal order from Home's tile, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class PetWasteOrderTest {

  @Test
  fun petWasteRemovalIsOrderedFromItsTileThroughEveryStep() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "3 Willow Way, Springfield, IL 62704", null, null)
    server.store().addCard(customer, "visa", "4242")
    val pets = openWithDogs(2)
    waitFor { view(pets, "$25.00") } // a visit: $15 + 2 dogs at $5
    next(pets)
    // The grass length step refuses to go on without an answer.
    waitFor { view(pets, "Between 5-10 in.") }
    pets.findViewById<View>(R.id.action_button).performClick()
    dialog("Please select an option to proceed!")
    ShadowDialog.getLatestDialog().dismiss()
    tap(pets, "Between 5-10 in.")
    next(pets)
    tap(pets, "Every two weeks")
    next(pets)
    waitFor { view(pets, "Yard deodorizer") } // the add-on the order picks by default
    next(pets)
    yard(pets, "Back corner by the fence")
    next(pets) // no new card: the saved one pays
    waitFor { view(pets, "4242") }
    waitFor { view(pets, "$45.00") } // visit $30 (grass 5-10 in. $5), every two weeks $5, deodorizer $10
    next(pets)
    waitFor { step(pets) as? ReferralSuccessFragment }
    val job = server.store().jobsOf(customer).single()
    val firstDay = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))
    assertEquals(listOf("petwaste", "45.00", "3 Willow Way, Springfield, IL 62704", firstDay),
      listOf(job.jobType, job.price, job.addressString, job.requestedDate))
    assertEquals(listOf("1", "false", "true", "Gate Opening:36 - 48 in."),
      listOf("duration_mow", "sprinkler", "fence", "fence_gate_size").map { server.store().addressField(address, it) })
  }

  @Test
  fun moreThanThreeDogsGetACustomQuoteInsteadOfAPrice() {
    val customer = signIn(server)
    server.store().addAddress(customer, "3 Willow Way, Springfield, IL 62704", null, null)
    val pets = openWithDogs(4) // the stand-in answers 4059
    waitFor { view(pets, "Your price per service:") }
    // The refused quote has no price: once its load ends, the step shows none.
    val price = waitFor { (step(pets) as? SelnoTiaFragment)?.takeIf { it.view != null } }
    waitFor { price.rotationAnimator.takeIf { !it.isRunning } }
    assertEquals("", price.requireView().findViewById<TextView>(R.id.priceTextView).text.toString())
    next(pets)
    waitFor { view(pets, "Between 5-10 in.") }
    tap(pets, "Between 5-10 in.")
    next(pets) // no plan step in the custom flow
    waitFor { view(pets, "Yard deodorizer") }
    next(pets)
    yard(pets, "Four dogs, mind the gate")
    waitFor { view(pets, "With more than 3 dogs our Pros will send you a custom quote.") } // the custom step shows the 4059 message
    next(pets) // SUBMIT FOR QUOTE, no card
    waitFor { step(pets) as? ReferralSuccessFragment }
    val job = server.store().jobsOf(customer).single()
    val firstDay = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))
    assertEquals(listOf("customquote", "requested", null, "3 Willow Way, Springfield, IL 62704", firstDay),
      listOf(job.jobType, job.state, job.price, job.addressString, job.requestedDate))
  }

  /** Home's tile opens the order (no landing page): the default address, the smallest lawn, the first day, [dogs] dogs. */
  private fun openWithDogs(dogs: Int): PetWasteActivity {
    val intent = tile(startHome(), "PetWaste Removal")
    assertEquals(PetWasteActivity::class.java.name, intent.component?.className)
    val pets = Robolectric.buildActivity(PetWasteActivity::class.java, intent).setup().get()
    next(pets) // the default address
    waitFor { view(pets, "Up to 5,000 sq ft") }
    next(pets) // the smallest lawn, offered first
    firstDay(pets)
    next(pets) // the first day offered
    waitFor { view(pets, "How many dogs do you have?") }
    val more = all(pets.findViewById(R.id.main_container)).first { it.id == R.id.actionIcon } // the counter's "more"
    repeat(dogs - 1) { press(more) }
    next(pets)
    return pets
  }

  /** The notes, no sprinklers, a fence with a 36 - 48 in. gate. */
  private fun yard(pets: PetWasteActivity, notes: String) {
    all(pets.window.decorView).filterIsInstance<EditText>().first().setText(notes)
    next(pets)
    tap(pets, "No") // sprinklers
    next(pets)
    tap(pets, "Yes") // a fence
    next(pets)
    tap(pets, "36 - 48 in.")
    next(pets)
  }


  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
