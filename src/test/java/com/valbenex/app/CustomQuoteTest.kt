package com.valbenex.app

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.landscaping.quote.HaulAwayQuoteFragment
import com.valbenex.app.OrderFlow.addPhoto
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.button
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.next
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.tap
import com.valbenex.app.OrderFlow.touch
import com.valbenex.app.OrderFlow.drag
import android.view.View
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import android.widget.TextView
import antistatic.spinnerwheel.WheelVerticalView
import com.valbenex.app.OrderFlow.tile
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.valbenex.app.exteriorService.customquotev2.view.CustomQuoteActivity
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import com.valbenex.app.landscaping.common.customquote.view.ConfirmFragment
import com.valbenex.app.landscaping.common.customquote.view.HaulAwayActivity
import com.valbenex.app.landscaping.common.customquote.view.ProjectDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule

/** The haul-away request and a custom quote from Home's tiles, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class CustomQuoteTest {

  @Test
  fun haulAwayIsRequestedFromItsTileAsAPendingCustomQuote() {
    val customer = signIn(server)
    server.store().addAddress(customer, "9 Birch Ln, Springfield, IL 62704", null, null)
    val intent = tile(startHome(), "Haul Away")
    assertEquals(HaulAwayActivity::class.java.name, intent.component?.className)
    val haul = Robolectric.buildActivity(HaulAwayActivity::class.java, intent).setup().get()
    val details = waitFor { step(haul) as? ProjectDetailsFragment }
    // The project step refuses to go on without a description and photos.
    haul.findViewById<android.view.View>(R.id.action_button).performClick()
    dialog("For an accurate quote photos and job details are mandatory")
    ShadowDialog.getLatestDialog().dismiss()
    all(details.requireView()).filterIsInstance<EditText>().single { it.hint?.toString() == "Describe the job: what, how much and where" }
      .setText("An old sofa and two mattresses")
    val photos = details.requireView().findViewById<RecyclerView>(R.id.button_recycler_list)
    for (n in 1..2) {
      addPhoto(haul, "+ Add Photos")
      waitFor { photos.adapter?.itemCount?.takeIf { it == n } } // the photo shown
    }
    next(haul)
    waitFor { step(haul) as? HaulAwayQuoteFragment }
    waitFor { haul.quoteRequest.name } // the first day offered, once the days load
    next(haul)
    waitFor { step(haul) as? ConfirmFragment }
    val job = server.store().jobsOf(customer).single()
    val request = server.store().quoteRequest(job.id)
    assertEquals(listOf("customquote", "requested", null, "9 Birch Ln, Springfield, IL 62704"), listOf(job.jobType, job.state, job.price, job.addressString))
    assertEquals(listOf("haulaway", "An old sofa and two mattresses", 2), listOf(request.requestedType, request.details, job.propertyImages.size))
  }

  @Test
  fun aPhoneTurnedWhileTheDatesSheetShowsKeepsTheFlowGoing() {
    val customer = signIn(server)
    server.store().addAddress(customer, "12 Oak Ave, Springfield, IL 62704", null, null)
    val screen = Robolectric.buildActivity(CustomQuoteActivity::class.java, tile(startHome(), "Custom Quote")).setup()
    next(screen.get()) // the default address
    val services = all(waitFor { screen.get().findViewById<View>(R.id.main_container) }).filterIsInstance<RecyclerView>().first()
    waitFor { view(screen.get(), "Gutter Clean Up") ?: null.also { services.scrollBy(0, 300) } }
    tap(screen.get(), "Gutter Clean Up")
    next(screen.get())
    val first = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("EEEE MMMM d, yyyy", Locale.US))
    touch(screen.get().window, waitFor { view(screen.get(), first) })
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    // the phone turned (a frame falls due first, so that the window can take focus): the restored sheet and its
    // pages are built again, and the flow goes on at its notes step
    ShadowSystemClock.advanceBy(Duration.ofMillis(16))
    screen.recreate()
    waitFor { view(screen.get(), "Fill us in on the details of your project")?.takeIf { it.isShown } }
  }

  @Test
  fun aCustomQuoteIsRequestedFromItsTileForTwoServices() {
    val customer = signIn(server)
    server.store().addAddress(customer, "12 Oak Ave, Springfield, IL 62704", null, null)
    val intent = tile(startHome(), "Custom Quote")
    assertEquals(CustomQuoteActivity::class.java.name, intent.component?.className)
    val quote = Robolectric.buildActivity(CustomQuoteActivity::class.java, intent).setup().get()
    next(quote) // the default address
    waitFor { view(quote, "Mulch") } // the services served
    // The services step refuses to go on without a choice.
    quote.findViewById<android.view.View>(R.id.action_button).performClick()
    dialog("Please select at-least one item to proceed")
    ShadowDialog.getLatestDialog().dismiss()
    // Two services ("Select all that apply") are asked for as one custom quote.
    val services = all(quote.findViewById(R.id.main_container)).filterIsInstance<RecyclerView>().first()
    for (service in listOf("Gutter Clean Up", "Sprinkler Blowout")) {
      waitFor { view(quote, service) ?: null.also { services.scrollBy(0, 300) } }
      tap(quote, service)
    }
    next(quote)
    val f = DateTimeFormatter.ofPattern("EEEE MMMM d, yyyy", Locale.US)
    val first = LocalDate.now().plusDays(1).format(f)
    waitFor { view(quote, first) } // the window offered once the days load: the first to the seventh day
    // The start moved to the seventh day by touches: its button opens the sheet, a drag on the start wheel brings the
    // last day into the wheel's window, a touch picks it, and each page's Confirm is touched.
    val seventh = LocalDate.now().plusDays(7).format(f)
    touch(quote.window, view(quote, first)!!)
    val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!
    val x = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
    val wheel = waitFor { all(sheet.decorView).filterIsInstance<WheelVerticalView>().firstOrNull { x(it) == 0 && it.childCount > 0 } }
    drag(sheet, view(sheet.decorView, "Start:")!!, -400f) // the sheet pulled up
    val last = all(wheel).filterIsInstance<TextView>().last { it.text.toString() == seventh }
    drag(sheet, wheel, -wheel.height.toFloat() * 4)
    touch(sheet, last)
    // the start page's Confirm, then the end page's once the pager has scrolled it in (as frames are drawn, which
    // Robolectric leaves undone)
    val frame = Canvas(Bitmap.createBitmap(sheet.decorView.width, sheet.decorView.height, Bitmap.Config.ARGB_8888))
    for (confirm in all(sheet.decorView).filter { it is Button && it.text == "Confirm" }.sortedBy(x))
      touch(sheet, waitFor { sheet.decorView.draw(frame); confirm.takeIf { x(it) == 0 } })
    waitFor { view(quote, seventh)?.takeIf { view(quote, first) == null } }
    next(quote)
    all(quote.findViewById(R.id.main_container)).filterIsInstance<EditText>().first().setText("Clean the gutters of a four-story house")
    next(quote)
    // The photo step refuses to go on without a photo: its prompt offers only to close it.
    button(quote).performClick()
    dialog("Photos are required for our service partners to be able to accurately quote your project")
    assertFalse(view(ShadowDialog.getLatestDialog().window!!.decorView, "Add later")!!.isShown)
    dialog("Close").performClick()
    addPhoto(quote, "Add photo") // the first empty tile
    waitFor { quote.viewModel.state.selectedItems.singleOrNull() }
    next(quote)
    waitFor { view(quote, "SUBMIT FOR QUOTE") }
    next(quote)
    waitFor { step(quote) as? ReferralSuccessFragment }
    waitFor { view(quote, "Custom quote requested for Gutter Clean Up, Sprinkler Blowout at 12 Oak Ave, Springfield, IL 62704") }
    val job = server.store().jobsOf(customer).single()
    val request = server.store().quoteRequest(job.id)
    assertEquals(listOf("customquote", "requested", null, "12 Oak Ave, Springfield, IL 62704", seventh),
      listOf(job.jobType, job.state, job.price, job.addressString, job.requestedDate))
    assertEquals(listOf("gutter,sprinkler", "Clean the gutters of a four-story house", "Clean the gutters of a four-story house", 1),
      listOf(request.requestedType, request.details, job.notes, job.propertyImages.size))
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
