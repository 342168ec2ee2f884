package com.valbenex.app

import android.app.Activity
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.schedule.unpause.UnPauseScheduleFragmentDirections
import backend.RecurringApi
import backend.Store
import com.google.gson.Gson
import com.lorvinix.valbenex.service.response.recurring.RecurringJobResponse
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.lorvinix.valbenex.ui.home.SignedInHome.Backend
import com.lorvinix.valbenex.ui.home.SignedInHome.signIn
import com.lorvinix.valbenex.ui.home.SignedInHome.startHome
import com.lorvinix.valbenex.ui.home.SignedInHome.view
import com.lorvinix.valbenex.ui.home.SignedInHome.waitFor
import com.lorvinix.valbenex.ui.jobs.managerecurring.ManageRecurringContainerFragment
import com.lorvinix.valbenex.ui.jobs.managerecurring.weedorgrasslength.UnPausedWeedLengthFragment
import com.valbenex.app.error.PMException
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
import recurring.navigation.UnPausedWeedLengthFragmentDirections

/**
 * J29 from Home, signed in, against the backend stand-in on 127.0.0.1:8080: a recurring mowing service's manage
 * screens (the container the recurring row of the jobs tab opens, reached here through Home's graph).
 */
@RunWith(RobolectricTestRunner::class)
class RecurringTest {

  @Test
  fun aRecurringServiceIsPausedFromItsManageScreen() {
    val customer = signIn(server)
    val service = mowing(customer)
    val container = manage(startHome(), service)
    // The manage screen's sheet (pause, or a chat to reschedule or change the frequency), then the pause screen.
    waitFor { container.view?.findViewById<View>(R.id.garden_recurring_image) }.performClick()
    waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.confirmButton) }.performClick()
    waitFor { nested(container).currentDestination?.takeIf { it.id == R.id.pauseFragment } }
    waitFor { container.view?.findViewById<View>(R.id.editRecurringButton) }.performClick()
    waitFor { server.store().recurring(service.id).paused.takeIf { it } }
    assertEquals(null, service.resumeOn)
  }

  @Test
  fun aPausedServiceResumesOnTheDayAndGrassLengthPicked() {
    val customer = signIn(server)
    val service = mowing(customer).apply { paused = true }
    val home = startHome()
    val container = manage(home, service)
    val nav = nested(container)
    val job = container.requireArguments().getParcelable<RecurringJobResponse>("job")!!
    // The manage screen's schedule button: the resume day (the first one offered is taken).
    waitFor { container.view?.findViewById<View>(R.id.garden_recurring_submit_button) }.performClick()
    waitFor { nav.currentDestination?.takeIf { it.id == R.id.unPauseScheduleFragment } }
    val tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("EEE, MMM d", Locale.US))
    assertEquals(tomorrow, waitFor { container.viewModel.resumeDate })
    // No code of the app goes on from the day to the grass length, nor back to the manage screen: the test does.
    nav.navigate(UnPauseScheduleFragmentDirections.toUnPauseDirections(job))
    val length = waitFor { host(container).childFragmentManager.primaryNavigationFragment as? UnPausedWeedLengthFragment }
    waitFor { view(home, "Between 5-10 in.") }
    // The step refuses to go on before a length is picked.
    length.observeResult().test().assertError { it is PMException && it.userMessage == "Please select an option to proceed!" }
    tap(home, "Between 5-10 in.")
    length.observeResult().test().assertValue(true)
    nav.navigate(UnPausedWeedLengthFragmentDirections.actionToEditGarden())
    waitFor { nav.currentDestination?.takeIf { it.id == R.id.recurringJobFragment } }
    // In resume mode the container's button resumes the service on that day with that length.
    val resume = waitFor { container.viewBinder.btnNext.takeIf { it.isShown } }
    assertEquals(container.getString(R.string.rj_resume_button), resume.text.toString())
    resume.performClick()
    waitFor { server.store().recurring(service.id).resumeOn }
    assertEquals(listOf(tomorrow, 2), listOf(service.resumeOn, service.grassLength))
  }

  @Test
  fun aLeafCleanUpPlanIsPickedForTheService() {
    val customer = signIn(server)
    val service = mowing(customer)
    val home = startHome()
    val container = manage(home, service)
    waitFor { container.view?.findViewById<View>(R.id.garden_recurring_cancel_button) }.performClick()
    waitFor { nested(container).currentDestination?.takeIf { it.id == R.id.leavzPlanFragment } }
    // Light leaves on the smallest lawn: $40 a visit, two visits.
    waitFor { view(home, "$80.00") }
    tap(home, "Two clean-ups")
    assertEquals(listOf("light", 302), listOf(container.viewModel.leavzAccumulation, container.viewModel.selectedPlan?.id))
  }

  /** A weekly mowing service of [customer] at $45 a visit. */
  private fun mowing(customer: String): Store.Recurring {
    val address = server.store().addAddress(customer, "12 Oak St, Springfield, IL 62701")
    return server.store().addRecurring(Store.Recurring().apply {
      customerId = customer; jobType = "mowz"; addressId = address.id; addressString = "12 Oak St, Springfield, IL 62701"
      basePrice = 45.0; nextServiceEpochTime = System.currentTimeMillis() / 1000 + 86_400
    })
  }

  /** Home's graph opens the manage-recurring container for [service], as the jobs tab's recurring row does. */
  private fun manage(home: Activity, service: Store.Recurring): ManageRecurringContainerFragment {
    waitFor { view(home, "Lawn Mowing") }
    val job = Gson().fromJson(RecurringApi.json(server.store(), service), RecurringJobResponse::class.java)
    val homeGraph = ((home as HomeScreenActivity).supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    homeGraph.navigate(R.id.manageRecurringContainerFragment, bundleOf("job" to job))
    val container = waitFor {
      home.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment
        as? ManageRecurringContainerFragment
    }
    waitFor { nested(container).currentDestination?.takeIf { it.id == R.id.recurringJobFragment } }
    return container
  }

  private fun host(container: ManageRecurringContainerFragment) = container.childFragmentManager.findFragmentById(R.id.container)!!

  private fun nested(container: ManageRecurringContainerFragment): NavController = waitFor { container.getNavController() }

  companion object {
    @ClassRule @JvmField val backend = Backend()
    private val server get() = backend.server
  }
}
