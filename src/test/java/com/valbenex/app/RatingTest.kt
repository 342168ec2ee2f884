package com.valbenex.app

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import app.prefs.UserPrefs
import backend.Store
import com.google.gson.Gson
import com.valbenex.app.OrderFlow.all
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.firstDay
import com.valbenex.app.OrderFlow.next
import com.valbenex.app.OrderFlow.open
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.tap
import com.valbenex.app.OrderFlow.touch
import com.valbenex.app.OrderFlow.drag
import com.valbenex.app.OrderFlow.bottom
import com.valbenex.app.OrderFlow.gallery
import com.valbenex.app.aerialphotography.AerialPhotographyActivity
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.home.SignedInHome.waitForStart
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.lorvinix.valbenex.ui.sollarix.SollaRixActivity
import com.valbenex.app.onboarding.activity.DeepLinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import org.junit.ClassRule

/** Rating a job and rating the app from Home (and from an order's success screen), signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {

  @Test
  fun aCompletedJobIsRatedFromHomesPendingReview() {
    val customer = signIn(server)
    val job = server.store().addJob(Store.Job().apply {
      customerId = customer; jobType = "mowz"; state = "finished"; price = "45.0"
      addressString = "12 Oak St, Springfield, IL 62701"; completedEpochTime = System.currentTimeMillis() / 1000 - 3600
      propertyImages.add("http://127.0.0.1:8080/uploads/lawn.jpg")
    })
    // Home opens the newest job that waits for a review.
    val intent = waitForStart(startHome())
    assertEquals(SollaRixActivity::class.java.name, intent.component?.className)
    val rating = Robolectric.buildActivity(SollaRixActivity::class.java, intent).setup().get()
    // The job's photo, touched, opens the gallery.
    val photo = waitFor { rating.findViewById<View>(R.id.imageView2)?.takeIf { it.isShown && !it.isLayoutRequested } }
    // Under the comment, drawn up into view (no further than needed, so that no stretch takes the next touch).
    drag(rating.window, rating.findViewById(R.id.job_rating_card), -(bottom(photo) - rating.window.decorView.height + 8f))
    touch(rating.window, photo)
    gallery().dismiss()
    val stars = waitFor { all(rating.window.decorView).filterIsInstance<RatingBar>().firstOrNull() }
    stars.rating = 0.5f
    assertEquals(1f, stars.rating) // below one star is raised to one
    stars.rating = 4f
    all(rating.window.decorView).filterIsInstance<EditText>().single().setText("Neat edges")
    waitFor { view(rating, "Submit") }.performClick()
    waitFor { view(rating, "Thank you for your review!") }
    assertEquals(listOf(4, "Neat edges"), listOf(job.rating, job.reviewComments))
    view(rating, "View my jobs")!!.performClick()
    assertEquals(true, rating.isFinishing)
  }

  @Test
  fun theAppIsRatedFromTheProfileRow() {
    val customer = signIn(server)
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    home.findViewById<View>(R.id.profileDestination).performClick()
    // A good rating: the store page opens the device's app store.
    rateThisApp(home, "Yes")
    waitFor { view(home, "Rate us on the store") }
    waitFor { view(home, "Take me there") }.performClick()
    val store = waitFor { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull() }
    assertEquals("https://play.google.com/store/apps/details?id=${home.packageName}", store.dataString)
    // A poor rating: the feedback, refused while blank, then posted to the stand-in.
    rateThisApp(home, "No")
    waitFor { view(home, "Send to customer service") }.performClick()
    waitFor { view(home, "Please update your feedback.") }
    assertEquals(emptyList<String>(), server.store().appFeedbackOf(customer))
    all(home.window.decorView).filterIsInstance<EditText>().single { it.isShown }.setText("Book earlier slots")
    view(home, "Send to customer service")!!.performClick()
    waitFor { view(home, "Thanks for your feedback!") }
    assertEquals(listOf("Book earlier slots"), server.store().appFeedbackOf(customer))
  }

  @Test
  @Config(shadows = [DeepLinkTest.TaskStarts::class])
  fun aCompletedJobIsRatedFromTheSollaRixPage() {
    val customer = signIn(server)
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    // Finished once Home is up, so Home's own pending review doesn't open it first.
    val job = server.store().addJob(Store.Job().apply {
      customerId = customer; jobType = "leavz"; state = "finished"; price = "80.0"
      addressString = "12 Oak St, Springfield, IL 62701"
    })
    // The deep link's page stacks the rating screen, with the job id only, on Home; the screen loads the job.
    assertEquals(true, DeepLinkNavigator().navigateToDeepLink(home, "sollaRix", job.id))
    val intent = waitFor { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == SollaRixActivity::class.java.name && it.hasExtra("jobid") } }
    val rating = Robolectric.buildActivity(SollaRixActivity::class.java, intent).setup().get()
    // Once the job has loaded (its service's icon shows), the stars and Submit are touched where they show: a touch at
    // the stars' middle gives three.
    val card = rating.findViewById<View>(R.id.job_rating_card)
    waitFor { all(card).firstOrNull { it is ImageView && it.drawable != null } }
    touch(rating.window, all(card).filterIsInstance<RatingBar>().single())
    drag(rating.window, card, -32f) // Submit, half under the bottom edge, drawn up (no further than the page goes)
    touch(rating.window, view(rating, "Submit")!!)
    waitFor { view(rating, "Thank you for your review!") }
    assertEquals(listOf(3, ""), listOf(job.rating, job.reviewComments.orEmpty()))
  }

  @Test
  fun theAppIsRatedFromTheAppratingPage() {
    signIn(server)
    val home = startHome()
    waitFor { view(home, "Lawn Mowing") }
    // The deep link's page opens Home at the rating landing.
    assertEquals(true, DeepLinkNavigator().navigateToDeepLink(home, "apprating", null))
    val intent = waitFor { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == HomeScreenActivity::class.java.name } }
    val page = Robolectric.buildActivity(HomeScreenActivity::class.java, intent).create().visible().start().postCreate(null).resume().get()
    waitFor { page.findViewById<View>(R.id.rating_landing_title_text)?.takeIf { it.isShown } }
    waitFor { view(page, "Yes") }.performClick()
    waitFor { page.findViewById<View>(R.id.B1) }.performClick()
    val store = waitFor { generateSequence { shadowOf(page).nextStartedActivity }.firstOrNull { it.dataString != null } }
    assertEquals("https://play.google.com/store/apps/details?id=${page.packageName}", store.dataString)
  }

  @Test
  fun theAppIsRatedFromAnOrdersSuccessScreen() {
    val customer = signIn(server)
    server.store().addAddress(customer, "12 Elm St, Springfield, IL 62704", null, null)
    server.store().addCard(customer, "visa", "4242")
    // A customer who has ordered on this phone before and has used every coupon: the success screen has none to offer.
    val app = RuntimeEnvironment.getApplication()
    val prefs = UserPrefs(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE), Gson())
    prefs.placedJobCount = 1
    listOf("SNOW10", "WELCOME15").forEach { server.store().quotes.useCoupon(customer, it) }
    // An aerial photography order (AerialOrderTest's path), to its success screen.
    val aerial = open(startHome(), "Aerial Photography", AerialPhotographyActivity::class.java)
    waitFor { view(aerial, "12 Elm St, Springfield, IL 62704") }
    next(aerial) // the default address
    firstDay(aerial)
    next(aerial) // the first day offered
    tap(aerial, "25 aerial photos")
    next(aerial)
    waitFor { all(aerial.window.decorView).filterIsInstance<EditText>().firstOrNull() }.setText("The roof")
    next(aerial)
    waitFor { view(aerial, "$174.00") }
    next(aerial)
    waitFor { step(aerial) as? ReferralSuccessFragment }
    // No coupon left: the success screen's sheet asks for a rating, and its button opens the store.
    dialog("Enjoying the app?")
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.action_item_button).performClick()
    val store = waitFor { generateSequence { shadowOf(aerial).nextStartedActivity }.firstOrNull { it.dataString != null } }
    assertEquals("market://details?id=${aerial.packageName}", store.dataString)
    assertEquals(listOf(2, 1), listOf(prefs.placedJobCount, prefs.ratingDialogShownCount)) // the showing is recorded
  }

  /** The profile's "Rate this app" row, then the landing's [answer]. */
  private fun rateThisApp(home: Activity, answer: String) {
    val row = waitFor { view(home, "Rate this app")?.takeIf { it.id != R.id.rating_landing_title_text }
      ?: null.also { all(home.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 300) } } }
    var clickable: View = row
    while (!clickable.isClickable) clickable = clickable.parent as View
    clickable.performClick()
    waitFor { home.findViewById<View>(R.id.rating_landing_title_text)?.takeIf { it.isShown } }
    waitFor { view(home, answer) }.performClick()
  }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
