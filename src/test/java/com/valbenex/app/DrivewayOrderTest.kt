package com.valbenex.app

import android.content.Context
import android.view.View
import android.widget.EditText
import com.google.android.material.slider.Slider
import app.landscaping.quote.HaulAwayQuoteFragment
import app.landscaping.quote.MulchCheckoutFragment
import app.prefs.UserPrefs
import com.google.gson.Gson
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.next
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.tile
import com.valbenex.app.exteriorService.driveWaySealing.view.DriveWaySealingActivity
import com.valbenex.app.exteriorService.driveWaySealing.view.DriveWaySealingFragment
import com.valbenex.app.exteriorService.driveWaySealing.view.DrivewayConditionFragment
import com.valbenex.app.exteriorService.driveWaySealing.view.DrivewayConfirmationFragment
import com.valbenex.app.exteriorService.driveWaySealing.view.SealingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The driveway sealing order from Home's tile, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class DrivewayOrderTest {

  @Test
  fun drivewaySealingIsOrderedFromItsTile() {
    val (customer, flow) = sealing("12 Oak St, Springfield, IL 62701")
    // Address and size: the default address, 1200 sq. ft. known exactly.
    val size = waitFor { step(flow) as? DriveWaySealingFragment }
    size.requireView().findViewById<EditText>(R.id.etWeight).setText("1200")
    next(flow)
    // Condition: the step refuses to go on before the cracks' size is chosen.
    val condition = waitFor { step(flow) as? DrivewayConditionFragment }
    flow.findViewById<View>(R.id.action_button).performClick()
    dialog("Please select the road condition.")
    ShadowDialog.getLatestDialog().dismiss()
    assertEquals(condition, step(flow))
    condition.requireView().findViewById<View>(R.id.mediumCracks).performClick()
    condition.requireView().findViewById<View>(R.id.radioSliderFirstButton).performClick() // never sealed
    next(flow)
    // Price: 1200 sq. ft. at 25 cents (medium cracks) plus 5 cents (never sealed).
    waitFor { step(flow) as? SealingFragment }
    waitFor { view(flow, "360.00") }
    next(flow)
    // Schedule: the first day offered, once the days load.
    waitFor { step(flow) as? HaulAwayQuoteFragment }
    val day = waitFor { flow.presenterState.remark?.takeIf { it.isNotEmpty() } }
    next(flow)
    // Checkout: the quote and the saved card.
    waitFor { step(flow) as? MulchCheckoutFragment }
    waitFor { view(flow, "$360.00") }
    waitFor { view(flow, "4242") }
    next(flow)
    waitFor { step(flow) as? DrivewayConfirmationFragment }
    waitFor { view(flow, "YOUR ORDER HAS BEEN PLACED") }
    view(flow, "DONE")!!.performClick()
    assertTrue(flow.isFinishing)
    val job = server.store().jobsOf(customer).single()
    assertEquals(listOf("drivewaysealing", "360.00", "12 Oak St, Springfield, IL 62701", day), listOf(job.jobType, job.price, job.addressString, job.requestedDate))
    val answers = server.store().drivewayAnswers(job.id)
    assertEquals(listOf(1200.0, 1, false), listOf(answers["sqft"].asDouble, answers["road_condition"].asInt, answers["is_sealed_before"].asBoolean))
  }

  @Test
  fun aDrivewaySizedOnItsSlidersIsChargedThePriceItsPriceStepShows() {
    val (customer, flow) = sealing("3 Ash Ln, Springfield, IL 62704")
    val size = waitFor { step(flow) as? DriveWaySealingFragment }.requireView()
    size.findViewById<Slider>(R.id.sliderHeight).value = 2f
    size.findViewById<Slider>(R.id.sliderWidth).value = 3f
    listOf("Between 40 & 60 feet", "Between 20 & 25 feet").map { waitFor { view(flow, it) } }
    next(flow)
    val condition = waitFor { step(flow) as? DrivewayConditionFragment }
    condition.requireView().findViewById<View>(R.id.mediumCracks).performClick()
    condition.requireView().findViewById<View>(R.id.radioSliderFirstButton).performClick()
    next(flow)
    // 60 ft by 25 ft at 30 cents.
    waitFor { step(flow) as? SealingFragment }
    waitFor { view(flow, "450.00") }
    next(flow)
    waitFor { flow.presenterState.remark?.takeIf { it.isNotEmpty() } }
    next(flow)
    waitFor { view(flow, "$450.00") }
    next(flow)
    waitFor { view(flow, "YOUR ORDER HAS BEEN PLACED") }
    assertEquals("450.00", server.store().jobsOf(customer).single().price)
  }

  /** A customer with a card and the default address [line], on driveway sealing's first step (opened from Home's tile) once it shows the address. */
  private fun sealing(line: String): Pair<String, DriveWaySealingActivity> {
    val customer = signIn(server)
    server.store().addAddress(customer, line, null, null)
    server.store().addCard(customer, "visa", "4242")
    val home = startHome()
    // The size step starts at the default address of the profile Home loads.
    waitFor { UserPrefs(home.getSharedPreferences(home.packageName, Context.MODE_PRIVATE), Gson()).defaultAddress }
    val intent = tile(home, "Driveway Sealing")
    assertEquals(DriveWaySealingActivity::class.java.name, intent.component?.className)
    val flow = Robolectric.buildActivity(DriveWaySealingActivity::class.java, intent).setup().get()
    waitFor { view(flow, line) }
    return customer to flow
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
