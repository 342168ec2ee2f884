package com.valbenex.app

import com.valbenex.app.OrderFlow.drag
import com.valbenex.app.OrderFlow.touch
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.viewpager2.widget.ViewPager2
import backend.RecurringApi
import backend.Store
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.jobs.managerecurring.ManageRecurringContainerFragment
import com.valbenex.app.invite.view.InviteSentDialog
import com.valbenex.app.OrderFlow.dialog
import com.valbenex.app.OrderFlow.tap
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Managing a recurring service from Home's jobs tab, signed in, against the backend stand-in on 127.0.0.1:8080: a recurring mowing service's
 * row opens its manage screens (the manage-recurring container).
 */
@RunWith(RobolectricTestRunner::class)
class RecurringTest {

  @Test
  fun aServiceIsPausedFromItsRowThenResumedOnTheDayAndGrassLengthPicked() {
    val customer = signIn(server)
    val service = mowing(customer)
    val home = startHome() as FragmentActivity
    waitFor { view(home, "Lawn Mowing") }
    home.findViewById<View>(R.id.jobsDestination).performClick()
    val manage = manage(home, service)
    waitFor { view(home, "$38.00") }
    // The manage screen's sheet (pause, or a chat to reschedule or change the frequency), then the pause screen.
    waitFor { manage.view?.findViewById<View>(R.id.garden_recurring_image) }.performClick()
    dialog("Pause service").performClick()
    waitFor { nested(manage).currentDestination?.takeIf { it.id == R.id.pauseFragment } }
    tap(home, "Pause")
    waitFor { service.paused.takeIf { it } }
    assertEquals(null, service.resumeOn)
    // The completion animation's dialog (closed here, as its end does) returns to the jobs tab, its row paused; the
    // row opens the service to resume it.
    waitFor { ShadowDialog.getLatestDialog() as? InviteSentDialog }.dismiss()
    recurringPage(home)
    waitFor { view(home, "Paused") }
    val container = manage(home, service)
    val nav = nested(container)
    tap(home, "Resume service")
    waitFor { nav.currentDestination?.takeIf { it.id == R.id.unPauseScheduleFragment } }
    // The resume day: the first one offered is taken, and the container's button goes on to the grass length.
    val tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))
    assertEquals(tomorrow, waitFor { container.viewModel.resumeDate })
    val confirm = waitFor { container.viewBinder.btnNext.takeIf { it.isShown } }
    assertEquals("Confirm", confirm.text.toString())
    confirm.performClick()
    waitFor { nav.currentDestination?.takeIf { it.id == R.id.unpausedWeedLengthFragment } }
    waitFor { view(home, "Between 5-10 in.") }
    // The step refuses to go on before a length is picked.
    waitFor { confirm.takeIf { it.isShown } }.performClick()
    waitFor { view(home, "Please select an option to proceed!") }
    tap(home, "Between 5-10 in.")
    confirm.performClick()
    waitFor { nav.currentDestination?.takeIf { it.id == R.id.recurringJobFragment } }
    // The manage screen prices a visit of that length ($10 a length step more); its button resumes the service.
    waitFor { view(home, "$48.00") }
    val resume = waitFor { container.viewBinder.btnNext.takeIf { it.isShown } }
    assertEquals("Resume", resume.text.toString())
    resume.performClick()
    waitFor { service.resumeOn }
    val price = RecurringApi.json(server.store(), service).getAsJsonObject("price")["amount"].asString
    assertEquals(listOf(tomorrow, 2, "48.00"), listOf(service.resumeOn, service.grassLength, price))
  }

  @Test
  fun aLeafCleanUpPlanIsAddedToTheService() {
    val customer = signIn(server)
    val service = mowing(customer)
    val home = startHome() as FragmentActivity
    waitFor { view(home, "Lawn Mowing") }
    home.findViewById<View>(R.id.jobsDestination).performClick()
    val container = manage(home, service)
    // Below the fold, reached by a drag up the manage screen.
    drag(home.window, waitFor { container.view?.findViewById(R.id.garden_recurring_scroll_view) }, -300f)
    touch(home.window, waitFor { view(home, "Add leaf clean-up") })
    waitFor { nested(container).currentDestination?.takeIf { it.id == R.id.leavzPlanFragment } }
    // Light leaves on the smallest lawn: $40 a visit; heavy ones, touched on the small screen, half again: two visits $120.
    listOf("How many leaves are on your lawn?", "Light", "Heavy", "Refresh").map { waitFor { view(home, it) } }
    waitFor { view(home, "$40.00") }
    assertEquals(false, (view(home, "Refresh")!!.parent as View).findViewById<View>(R.id.progress).isShown) // loaded: no spinner
    touch(home.window, view(home, "Heavy")!!)
    waitFor { view(home, "$60.00") }
    drag(home.window, home.findViewById(R.id.recyclerView), -100f) // the plan list scrolls under the tabs
    waitFor { view(home, "$120.00") }
    touch(home.window, view(home, "Two clean-ups")!!)
    // Back on the manage screen the plan is kept, and the container's button saves it with the service.
    home.onBackPressedDispatcher.onBackPressed()
    waitFor { nested(container).currentDestination?.takeIf { it.id == R.id.recurringJobFragment } }
    waitFor { view(home, "Leaf clean-up") } // the plan, in the service's add-ons
    val save = waitFor { container.viewBinder.btnNext.takeIf { it.isShown } }
    assertEquals("Save changes", save.text.toString())
    save.performClick()
    waitFor { service.leafPlan }
    assertEquals(listOf("heavy", 302, listOf(302)), listOf(service.leafAccumulation, service.leafPlan, service.addonIds))
  }

  /** A mowing service of [customer] every 14 days at $38 a visit. */
  private fun mowing(customer: String): Store.Recurring {
    val address = server.store().addAddress(customer, "8 Willow Way, Springfield, IL 62701")
    return server.store().addRecurring(Store.Recurring().apply {
      customerId = customer; jobType = "mowz"; addressId = address.id; addressString = "8 Willow Way, Springfield, IL 62701"
      basePrice = 38.0; recurringDuration = 14; nextServiceEpochTime = System.currentTimeMillis() / 1000 + 86_400
    })
  }

  /** The jobs tab's recurring page, once the tab is laid out. */
  private fun recurringPage(home: FragmentActivity) {
    waitFor { home.findViewById<ViewPager2>(R.id.viewPager)?.takeIf { it.isLaidOut } }
    tap(home, "RECURRING")
  }

  /** On the jobs tab's recurring page, the tap on [service]'s row opens its manage-recurring container. */
  private fun manage(home: FragmentActivity, service: Store.Recurring): ManageRecurringContainerFragment {
    recurringPage(home)
    tap(home, service.addressString)
    val container = waitFor {
      home.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment
        as? ManageRecurringContainerFragment
    }
    waitFor { nested(container).currentDestination?.takeIf { it.id == R.id.recurringJobFragment } }
    return container
  }

  private fun nested(container: ManageRecurringContainerFragment): NavController = waitFor { container.getNavController() }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
