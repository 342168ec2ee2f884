/*
 * Checks that each notification page handed to DeeplinkActivity starts the right screens, and that
 * Home or the service screen then shows that page's destination. Every test signs in first and
 * seeds the shared store through the class-rule backend. open builds the link activity, started
 * drains the screens it launched in launch order, and homeFor/shown rebuild Home from the captured
 * intent and read its nav host's current fragment. The TaskStarts shadow is installed only by the
 * test whose link builds a two-screen task.
 */
package com.valbenex.app

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.Store
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.jobs.details.JobDetailsFragment
import com.lorvinix.valbenex.ui.manageaddress.propertydetails.PropertyDetailsFragment
import com.lorvinix.valbenex.ui.myprofile.MyProfileFragment
import com.valbenex.app.OrderFlow.bottom
import com.valbenex.app.OrderFlow.step
import com.valbenex.app.OrderFlow.touch
import com.valbenex.app.deeplink.view.DeeplinkActivity
import com.valbenex.app.landscaping.fertilizing.view.FertilizingActivity
import com.valbenex.app.onboarding.activity.SplashActivity
import com.valbenex.common.base.JobType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/** The app's links (a notification's or a Home banner's), signed in, against the backend stand-in on 127.0.0.1:8080. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
  companion object {
    /**
     * One backend serves all the tests in this class, so jobs, addresses and banners one test adds
     * stay in the store for the tests after it.
     */
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }

  /** A notification's tap on [page] (for the thing [id] names): DeeplinkActivity hands the page to DeepLinkNavigator. */
  private fun open(page: String, id: String? = null): Activity =
    Robolectric.buildActivity(DeeplinkActivity::class.java,
      DeeplinkActivity.createNotificationIntent(RuntimeEnvironment.getApplication(), page, id)).setup().get()

  /** The screens [from] started, in order: the task the navigator builds (Robolectric hands out the latest first). */
  private fun started(from: Activity): List<Intent> = waitFor {
    // Each nextStartedActivity call takes the next intent off the shadow's queue, and the sequence
    // stops at the first null. For Home and then Fertilizing it yields Fertilizing, Home, and
    // reversing gives launch order. Returning null while nothing has started lets waitFor poll
    // again.
    generateSequence { shadowOf(from).nextStartedActivity }.filter { it.component != null }.toList().reversed().takeIf { it.isNotEmpty() }
  }

  /**
   * The host's part that Robolectric leaves out: the task a TaskStackBuilder starts (startActivitiesAsUser) is started
   * as Activity.startActivities is, each screen in turn, so the test sees the screens the navigator opens.
   */
  @Implements(Instrumentation::class)
  class TaskStarts : ShadowInstrumentation() {
    @Implementation
    protected fun execStartActivitiesAsUser(who: Context, contextThread: IBinder?, token: IBinder?, target: Activity?,
                                            intents: Array<Intent>, options: Bundle?, userId: Int): Int {
      // Forwards the intents to the shadow's own multi-start, leaving out userId, so each intent
      // lands in the queue that started() reads.
      execStartActivities(who, contextThread, token, target, intents, options)
      return 0
    }
  }

  /**
   * Only this link starts a task through a TaskStackBuilder, so only this test needs the shadow.
   */
  @Test
  @Config(shadows = [TaskStarts::class])
  fun aServicePageOpensItsScreenOverHome() {
    val customer = signIn(server)
    server.store().addAddress(customer, "7 Cedar Rd, Springfield, IL 62703", null, null)
    val link = open(JobType.FERTILIZING.apiName)
    val task = started(link)
    // Home sits under the service screen, so leaving the service returns to Home.
    assertEquals(listOf(HomeScreenActivity::class.java.name, FertilizingActivity::class.java.name), task.map { it.component?.className })
    assertTrue(link.isFinishing)
    // Building the service from the captured intent proves the navigator's extras are enough to
    // show a first step.
    val fert = Robolectric.buildActivity(FertilizingActivity::class.java, task[1]).setup().get()
    waitFor { step(fert) }
  }

  @Test
  fun theProfilePageOpensInHome() {
    signIn(server)
    val intent = started(open("profile")).single()
    assertEquals(HomeScreenActivity::class.java.name, intent.component?.className)
    val home = Robolectric.buildActivity(HomeScreenActivity::class.java, intent).create().visible().start().postCreate(null).resume().get()
    val host = (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
    waitFor { host.childFragmentManager.primaryNavigationFragment as? MyProfileFragment }
  }

  @Test
  fun thePropertydetailsPageOpensTheAddressInHome() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "7 Cedar Rd, Springfield, IL 62703")
    // The address id travels as the link's id, and the property page must load that address.
    val home = homeFor(open("propertydetails", address.id))
    waitFor { shown(home) as? PropertyDetailsFragment }
    waitFor { view(home, "Springfield, IL 62703") }
  }

  @Test
  fun theCytavexLinkOfHomesBannerOpensTheJobsTabOnItsRecurringPage() {
    val customer = signIn(server)
    val address = server.store().addAddress(customer, "8 Willow Way, Springfield, IL 62701")
    server.store().addRecurring(Store.Recurring().apply {
      customerId = customer; jobType = "mowz"; addressId = address.id; addressString = "8 Willow Way, Springfield, IL 62701"
      // The epoch time is in seconds, so adding 86_400 puts the next visit one day ahead.
      basePrice = 38.0; recurringDuration = 14; nextServiceEpochTime = System.currentTimeMillis() / 1000 + 86_400
    })
    server.store().addBanner(Store.Banner().apply {
      location = "dashboard"; text = "Your mowing repeats"; textColor = "#000000"
      actions.add(Store.Action(1, "See it", "#000000", "exampleapp://cytavex"))
    })
    val home = startHome()
    // The banner's button, touched once its slide in has ended (it stands still); the service's row shows on the
    // window, so the recurring page is the one laid out, not one beside it.
    val see = waitFor { view(home, "See it")?.takeIf { it.isShown }?.parent as View? }
    // Waits until the button's bottom edge reads the same on two polls in a row. With at = -1 and
    // a bottom of 500, the first poll fails and stores 500; the next poll matches and returns the
    // button.
    var at = -1
    waitFor { see.takeIf { bottom(it).let { now -> now == at.also { at = now } } } }
    touch(home.window, see)
    val row = waitFor { view(home, "8 Willow Way, Springfield, IL 62701")?.takeIf { it.isShown } }
    // A page beside the current one is laid out a full window width away, so an x inside 0 until
    // width shows that the recurring page is the one on screen.
    assertTrue(IntArray(2).also { row.getLocationOnScreen(it) }[0] in 0 until home.window.decorView.width)
  }

  @Test
  fun theActivejobPageWithAJobOpensItsDetailsInHome() {
    val customer = signIn(server)
    val job = server.store().addJob(Store.Job().apply {
      customerId = customer; jobType = "customquote"; state = "requested"; addressString = "9 Pine Rd, Springfield, IL 62702"
    })
    val home = homeFor(open("activejob", job.id))
    waitFor { shown(home) as? JobDetailsFragment }
    waitFor { view(home, "Cancel job") }
  }

  /** Home as the navigator's link from [link] starts it: its nav graph opens the page's destination. */
  private fun homeFor(link: Activity): Activity {
    // Exactly one screen must start: the navigator opens these pages inside Home, not as separate
    // screens.
    val intent = started(link).single()
    assertEquals(HomeScreenActivity::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(HomeScreenActivity::class.java, intent).create().visible().start().postCreate(null).resume().get()
  }

  /** The fragment Home's nav host shows. */
  private fun shown(home: Activity) =
    (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment

  @Test
  fun anUnknownPageStartsTheAppOver() {
    signIn(server)
    val link = open("nosuchpage")
    // An unknown page falls back to the splash screen alone, and the link activity closes itself.
    assertEquals(listOf(SplashActivity::class.java.name), started(link).map { it.component?.className })
    assertTrue(link.isFinishing)
  }
}
