/*
 * Shows the notification list and acts as the view for the injected presenter. The fragment
 * attaches itself to the presenter and asks it to load notifications. The presenter then calls
 * back into the NotificationsView methods here to show progress, a list, an empty state or an
 * error. Each of those callbacks sets the visibility of the list, the empty-state animation, the
 * error text and the retry button. Tapping a row hands the notification back to the presenter, and
 * the open and navigate methods below start the matching screen. Every callback uses the binding
 * created in onCreateView, so that method must run first.
 */
package com.valbenex.app.notification.view

import notification.NotificationAdapter
import app.analytics3.BaseEvent
import app.analytics3.CustomEvent
import app.analytics3.EventName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.notification.fragment.HiltNotificationFragmentBase
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenActivity
import com.lorvinix.valbenex.ui.order.OrderActivity
import com.valbenex.app.exteriorService.customquotev2.view.CustomQuoteActivity
import com.valbenex.app.exteriorService.driveWaySealing.view.DriveWaySealingActivity
import com.valbenex.app.exteriorService.daltemex.view.DalteMexActivity
import com.valbenex.app.jobs.compltedjob.view.CompletedJobDetailsActivity
import com.valbenex.app.landscaping.velrero.view.VelreRoActivityLegacy
import com.valbenex.app.landscaping.acceptcustomquotev2.view.VelreRoActivity
import com.valbenex.app.landscaping.common.customquote.view.HaulAwayActivity
import com.valbenex.app.landscaping.fertilizing.view.FertilizingActivity
import com.valbenex.app.landscaping.trimming.view.TrimmingActivity
import com.valbenex.app.petwaste.PetWasteActivity
import com.valbenex.app.webview.view.WebViewActivity
import com.valbenex.common.base.JobType
import contract.NotificationsView
import databinding.FragmentNotificationBinding
import events.EventBus
import javax.inject.Inject
import app.notification.model.Notification2
import app.notifications.NotificationsPresenter
import app.generated.AnimIds

class NotificationFragment : HiltNotificationFragmentBase(), NotificationsView {

    /**
     * Must be injected before onCreateView, because that method attaches this fragment to the
     * presenter.
     */
    @Inject
    lateinit var presenter: NotificationsPresenter

    /**
     * Assigned in onCreateView; any view callback that runs before that throws, because the
     * lateinit is still uninitialized.
     */
    private lateinit var binding: FragmentNotificationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Attaching happens before inflating, but loading only starts in onViewCreated, once the
        // views the callbacks touch exist.
        presenter.attach(this)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with the spinner off; showProgressDialog is the method here that turns it on.
        binding.swipeRefreshLayout.isRefreshing = false;

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Tells the adapter that every current row is gone before reloading, so the list
            // empties during the fetch. itemCount falls back to 0 when no adapter is set yet, as
            // on a pull before the first result arrives.
            binding.notificationListView.adapter?.notifyItemRangeRemoved(0, binding.notificationListView.adapter?.itemCount ?: 0)
            presenter.loadNotifications(true)
        }

        binding.buttonRetry.setOnClickListener {
            presenter.loadNotifications(true)
        }
        // The first load uses loadNotifications' default argument, while the pull-to-refresh and
        // retry paths pass true.
        presenter.loadNotifications()

        // Both analytics events are published each time the view is created, so recreating the
        // view records them again.
        EventBus.publish(CustomEvent(EventName.EVENT_TAB_ALERTS))
        EventBus.publish(BaseEvent(EventName.EVENT_NOTIFICATION1))

    }

    /**
     * Puts a new NotificationAdapter on the list on every call instead of updating the old one.
     * The click lambda sends the tapped Notification2 to presenter.openNotification.
     */
    override fun showNotifications(listOfNotification: List<Notification2>) {
        binding.swipeRefreshLayout.isRefreshing = false;
        binding.notificationListView.visibility = View.VISIBLE
        binding.emptystateanimation.visibility = View.GONE
        binding.textViewError.visibility = View.GONE
        binding.buttonRetry.visibility = View.GONE
        binding.notificationListView.adapter = NotificationAdapter(listOfNotification) {
            presenter.openNotification(it)
        }
    }

    /**
     * The JobResponse is passed as null, so the job details screen gets only the id, which may
     * itself be null.
     */
    override fun navigateToJobDetails(jobId: String?) {
        findNavController().navigate(
            NotificationFragmentDirections.toJobDetailsAction(jobId, null)
        )
    }

    override fun openWebPage(externalUrl: String) {
        // The let skips the launch when the fragment is not attached to an activity; the open
        // methods below follow the same pattern.
        activity?.let {
            WebViewActivity.start(it, externalUrl)
        }

    }

    /**
     * Empty state shows the animation and the message but keeps retry hidden, unlike showError.
     */
    override fun showEmptyState(message: String) {
        binding.swipeRefreshLayout.isRefreshing = false;
        binding.notificationListView.visibility = View.GONE
        binding.notificationListView.visibility = View.GONE
        binding.textViewError.text = message
        binding.emptystateanimation.visibility = View.VISIBLE
        binding.textViewError.visibility = View.VISIBLE
        binding.buttonRetry.visibility = View.GONE
    }

    /**
     * Error state shows the message with the retry button, whose click reloads with true, and
     * hides the empty-state animation.
     */
    override fun showError(errorMessage: String) {
        binding.swipeRefreshLayout.isRefreshing = false;
        binding.notificationListView.visibility = View.GONE
        binding.emptystateanimation.visibility = View.GONE
        binding.textViewError.visibility = View.VISIBLE
        binding.buttonRetry.visibility = View.VISIBLE
        binding.textViewError.text = errorMessage
    }

    /**
     * Opens the landing screen for any JobType; the open...Landing methods below start the same
     * activity with a fixed type.
     */
    override fun openLandingScreen(jobType: JobType) {
        activity?.let {
            LandingScreenActivity.start(requireActivity(), jobType)
        }
    }

    /**
     * The three order methods start OrderActivity with VALBENEX, SNOW_BLOWING and SNOW_SHOVELING
     * respectively.
     */
    override fun openValbenexOrder() {
        activity?.let {
            OrderActivity.start(it, JobType.VALBENEX)
        }
    }

    override fun openTorvoDorOrder() {
        activity?.let {
            OrderActivity.start(it, JobType.SNOW_BLOWING)
        }
    }

    override fun openMelnoTixOrder() {
        activity?.let {
            OrderActivity.start(it, JobType.SNOW_SHOVELING)
        }
    }

    override fun openFertilizing() {
        activity?.let {
            FertilizingActivity.start(it)
        }
    }

    override fun openFirewoodLanding() {
        activity?.let {
            LandingScreenActivity.start(requireActivity(), JobType.FIREWOOD)
        }
    }

    override fun openTaltenorLanding() {
        activity?.let {
            LandingScreenActivity.start(it, JobType.TALTENOR)
        }
    }

    override fun openPetWaste() {
        activity?.let {
            PetWasteActivity.start(it)
        }
    }

    override fun openSprinklerLanding() {
        activity?.let {
            LandingScreenActivity.start(requireActivity(), JobType.SPRINKLER)
        }
    }

    override fun openMulchLanding() {
        activity?.let {
            LandingScreenActivity.start(it, JobType.MULCH)
        }
    }

    override fun openTrimming() {
        activity?.let {
            TrimmingActivity.launch(it)
        }
    }

    override fun openDalteMex() {
        activity?.let {
            DalteMexActivity.start(it)
        }
    }

    override fun openAerialPhotographyLanding() {
        activity?.let {
            LandingScreenActivity.start(it, JobType.AERIAL_PHOTOGRAPHY)
        }
    }

    /**
     * The transition override runs on the host activity after the start call, so the completed job
     * screen opens with enter_anim and exit_anim. With no activity attached, both steps are
     * skipped.
     */
    override fun openCompletedJob(jobId: String) {
        activity?.let {
            CompletedJobDetailsActivity.start(it, jobId)
        }
        activity?.overridePendingTransition(AnimIds.enter_anim, AnimIds.exit_anim)
    }

    override fun openElectricMowingLanding() {
        activity?.let {
             LandingScreenActivity.start(it, JobType.ELECTRIC_MOWING)
        }
    }

    override fun openCustomQuote() {
        activity?.let {
            CustomQuoteActivity.launch(it)
        }
    }

    override fun openDrivewaySealing() {
        activity?.let {
            DriveWaySealingActivity.start(it)
        }
    }

    override fun openHaulAway() {
        activity?.let {
            HaulAwayActivity.launchWithAddress(it)
        }
    }

    /**
     * Stops only the spinner; the list, error and empty-state views keep whatever the last show
     * call set.
     */
    override fun hideProgress() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The message argument is not used here. Progress appears as the swipe spinner, and the list
     * keeps its current visibility.
     */
    override fun showProgressDialog(message: String?) {
        binding.swipeRefreshLayout.isRefreshing = true
        binding.emptystateanimation.visibility = View.GONE
        binding.textViewError.visibility = View.GONE
        binding.buttonRetry.visibility = View.GONE
    }

    /**
     * Started for a result from the host activity with HomeScreenActivity.requestCode, so the
     * result is delivered to that activity's onActivityResult, not to this fragment.
     */
    override fun openLegacyCustomQuote(id: String, shortID: String, requestedDate: String) {
        activity?.let {
            it.startActivityForResult(VelreRoActivityLegacy.createHaulawayIntent(it,id,shortID,requestedDate),HomeScreenActivity.requestCode)
        }
    }

    /**
     * Works like openLegacyCustomQuote but builds the intent with the driveway sealing factory.
     */
    override fun openLegacyCustomQuoteAlt(id: String, shortID: String, requestedDate: String) {
        activity?.let {
            it.startActivityForResult(VelreRoActivityLegacy.createDriveWaySealingIntent(it,id,shortID,requestedDate),HomeScreenActivity.requestCode)
        }
    }


    override fun openMowzLanding() {
        activity?.let {
            LandingScreenActivity.start(it, JobType.MOWZ)
        }
    }

    override fun openMelrorixLanding() {
        activity?.let {
            LandingScreenActivity.start(it, JobType.MELRORIX)

        }
    }

    override fun openLeavzLanding() {
        activity?.let {
            LandingScreenActivity.start(it, JobType.LEAVZ)

        }
    }

    /**
     * Missing job details fields are passed as empty strings, and the job address is always
     * empty.
     */
    override fun openVelreRo(notification: Notification2) {
        // Starts from context rather than activity. The arguments go in the order id, job type,
        // address, short id.
        context?.let {
            VelreRoActivity.start(it,notification.jobDetails?.id ?: "",notification.jobDetails?.jobType ?: "","",notification.jobDetails?.shortId ?: "")
        }
    }

}
