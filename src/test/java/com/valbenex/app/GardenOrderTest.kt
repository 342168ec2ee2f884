package com.valbenex.app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.OrderFlow.firstDay
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.next
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.tap
import com.valbenex.app.OrderFlow.tile
import com.valbenex.app.OrderFlow.typeCard
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.valbenex.app.landscaping.fertilizing.view.FertilizingActivity
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import android.content.Context
import app.addcard.AddCardFragment2
import app.prefs.UserPrefs
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule

/** The fertilizing order from Home's tile, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class GardenOrderTest {

  @Test
  fun fertilizingIsOrderedFromItsTileThroughEveryStepThenAgainAtTheSameAddress() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "7 Cedar Rd, Springfield, IL 62703", null, null)
    var fert = open(startHome(), "Fertilizing", FertilizingActivity::class.java)
    next(fert) // the default address
    waitFor { view(fert, "Up to 5,000 sq ft") }
    next(fert) // the smallest lawn, offered first
    firstDay(fert)
    next(fert) // the first day offered
    waitFor { view(fert, "$30.00") } // one application on the smallest lawn
    next(fert)
    // The program step refuses to go on without an answer.
    waitFor { view(fert, "4 Application Program") }
    fert.findViewById<View>(R.id.action_button).performClick()
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { view(it.window!!.decorView, "Please select application type!") } }
    ShadowDialog.getLatestDialog().dismiss()
    tap(fert, "4 Application Program")
    next(fert)
    listOf("Notes for landscaper", "Photos for landscaper", "+ ADD PHOTOS").map { waitFor { view(fert, it) } }
    all(fert.window.decorView).filterIsInstance<EditText>().first().setText("Front lawn only")
    next(fert)
    tap(fert, "Yes") // pets
    next(fert)
    tap(fert, "No") // sprinklers
    next(fert)
    tap(fert, "Yes") // a fence
    next(fert)
    tap(fert, "36 - 48 in.")
    next(fert)
    typeCard(fert, "5555555555554444", "Sam Rivera")
    next(fert)
    waitFor { view(fert, "4444") }
    waitFor { view(fert, "$120.00") } // 4 applications at $30
    // Its coupon list holds only the coupons that apply to fertilizing.
    tap(fert, "Add coupon")
    dialog("15% off any service")
    assertEquals(null, view(ShadowDialog.getLatestDialog().window!!.decorView, "\$10 off snow removal"))
    ShadowDialog.getLatestDialog().dismiss()
    next(fert)
    waitFor { step(fert) as? ReferralSuccessFragment }
    val job = server.store().jobsOf(customer).single()
    waitFor { view(fert, job.shortId) } // its confirmation line: the created job's number
    assertEquals(listOf("fertilizing", "120.00", "7 Cedar Rd, Springfield, IL 62703"), listOf(job.jobType, job.price, job.addressString))
    assertEquals(listOf("1", "true", "false", "Gate Opening:36 - 48 in.", "1"),
      listOf("duration_mow", "pets", "sprinkler", "fence_gate_size", "area_user_selected").map { server.store().addressField(address, it) })
    // Again at the same address, from a device where no card was typed (the card is on the stand-in): its lawn size
    // and yard answers are known, so those steps are skipped, and the card step is passed with no new card.
    RuntimeEnvironment.getApplication().let { UserPrefs(it.getSharedPreferences(it.packageName, Context.MODE_PRIVATE), Gson()).setProfileName("") }
    fert = open(startHome(), "Fertilizing", FertilizingActivity::class.java)
    next(fert) // the default address
    firstDay(fert)
    next(fert)
    waitFor { view(fert, "$30.00") }
    next(fert)
    tap(fert, "4 Application Program")
    next(fert)
    all(fert.window.decorView).filterIsInstance<EditText>().first().setText("Back lawn too")
    next(fert)
    waitFor { step(fert) as? AddCardFragment2 }
    next(fert)
    waitFor { view(fert, "4444") }
    next(fert)
    waitFor { step(fert) as? ReferralSuccessFragment }
    assertEquals(listOf("120.00", "120.00"), server.store().jobsOf(customer).map { it.price })
  }

  /** The dashboard's tile [name], which opens [service] itself. */
  private fun <T : Activity> open(home: Activity, name: String, service: Class<T>): T {
    val intent = tile(home, name)
    assertEquals(service.name, intent.component?.className)
    return Robolectric.buildActivity(service, intent).setup().get()
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
