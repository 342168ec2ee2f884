package com.lorvinix.valbenex.ui.home

import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.valbenex.app.OrderFlow.drag
import com.valbenex.app.OrderFlow.bottom
import com.valbenex.app.OrderFlow.touch
import android.widget.TextView
import backend.Store
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import com.lorvinix.valbenex.ui.order.OrderActivity
import com.valbenex.app.R
import com.valbenex.app.landscaping.mowz.view.MowzActivity
import com.valbenex.app.payments.displaycards.view.ChoosePaymentActivity
import com.valbenex.app.webview.view.WebViewActivity
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule

/** Home (the dashboard) from the app's start, signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

  @Before
  fun signedInDevice() {
    signIn(server)
  }

  @Test
  fun dashboardShowsTheServicesAndTheBannerWhoseActionOpensItsScreen() {
    val banner = Store.Banner().apply {
      location = "dashboard"
      text = "Your card has expired"
      textColor = "#000000"
      actions.add(Store.Action(1, "Update card", "#000000", "exampleapp://updatepayment"))
    }
    server.store().addBanner(banner)
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    assertNotNull(view(home, "Snow Removal"))
    waitFor { view(home, "Your card has expired")?.takeIf { it.isShown } }
    // The list swiped to its end, and no further (a stretch at the end would take the next touch): its last tile
    // clears the banner, and a touch on it opens its order.
    val frame = home.findViewById<View>(R.id.details_recycler).parent as View
    fun below() = view(home, "Snow Blowing")?.let { bottom(it.parent as View) - bottom(frame) } ?: 100
    repeat(20) { if (below() > 0) drag(home.window, frame, -(minOf(below(), 100) + 8f)) }
    touch(home.window, view(home, "Snow Blowing")!!.parent as View)
    assertEquals(OrderActivity::class.java.name, waitForStart(home).component?.className)
    assertTrue(banner.answers.isEmpty())
    waitFor { view(home, "Update card") }.let { (it.parent as View).performClick() }
    assertEquals(ChoosePaymentActivity::class.java.name, waitForStart(home).component?.className)
  }

  @Test
  fun serviceTileOpensItsLandingPageWhoseButtonStartsTheService() {
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }.let { (it.parent as View).performClick() }
    val intent = waitForStart(home)
    assertEquals(LandingScreenActivity::class.java.name, intent.component?.className)
    val screen = Robolectric.buildActivity(LandingScreenActivity::class.java, intent).setup()
    // Turned and turned back, it keeps one set of its four features and its link.
    // (A frame falls due as it is made again, so that its window is laid out and can take focus.)
    repeat(2) { ShadowSystemClock.advanceBy(Duration.ofMillis(16)); screen.recreate() }
    val landing = screen.get()
    waitFor { view(landing, "Lawn Mowing") }
    assertEquals(listOf(4, 1), listOf(R.id.primary_list, R.id.secondary_list).map { landing.findViewById<RecyclerView>(it).adapter!!.itemCount })
    // Its features, and its details link that opens its page.
    waitFor { view(landing, "Real Time ETAs")?.takeIf { it.isShown } }
    assertTrue(view(landing, "Get up-to-date notifications about the status of your job")!!.isShown)
    waitFor { view(landing, "Lawn Mowing Details & FAQ") }.performClick()
    val page = waitForStart(landing)
    assertEquals(listOf(WebViewActivity::class.java.name, "https://order.yardcare.example/lawn-care/service-details"),
      listOf(page.component?.className, page.getStringExtra(WebViewActivity.getUrlsKey())))
    // Each feature's icon is drawn at its 24dp, so a few swipes up the page reach its button.
    val icon = waitFor { landing.findViewById<ImageView>(R.id.image_text_card_image)?.takeIf { it.drawable != null && !it.isLayoutRequested } }
    assertEquals((24 * landing.resources.displayMetrics.density).toInt(), icon.height)
    val start = landing.findViewById<View>(R.id.primary_start_button)
    repeat(3) { if (bottom(start) > landing.window.decorView.height) drag(landing.window, start.parent.parent as View, -300f) }
    touch(landing.window, start)
    assertEquals(MowzActivity::class.java.name, waitForStart(landing).component?.className)
  }

  @Test
  fun newerMinimumVersionShowsTheUpdatePrompt() {
    server.store().setAppUpdate(6000, "A new version is here", "Update to keep ordering")
    try {
      val home = startHome()
      waitFor { home.findViewById<View>(R.id.scroll_view)?.takeIf { it.visibility == View.VISIBLE } }
      assertEquals("A new version is here", home.findViewById<TextView>(R.id.info_subtitle_text).text.toString())
    } finally {
      server.store().setAppUpdate(0, null, null)
    }
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
