/*
 * Hosts a child navigation graph for editing a recurring service and drives it with one shared
 * button. Each press looks up the child controller's current destination and checks the view
 * model's selection for that step. If the selection is complete it navigates on; if something is
 * missing it sets progressMessages instead. A destination listener, added in onViewCreated and
 * removed in onDestroyView, relabels and shows or hides the button for each step. The back
 * callback pops the child graph before leaving the container. View model events either run that
 * callback or show a completion dialog whose dismissal navigates the parent up.
 */
package com.lorvinix.valbenex.ui.jobs.managerecurring

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.lorvinix.valbenex.service.response.recurring.RecurringJobResponse
import com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring.EditGardenRecurringEvent
import com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring.EditGardenRecurringViewModel
import com.valbenex.app.invite.view.InviteSentDialog
import cytavex.ManageRecurringHiltFragment
import app.navigation.event.NavEvent
import app.schedule.unpause.UnPauseScheduleFragmentDirections
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import databinding.FragmentManageRecurringJobBinding
import gardenrecurring.ManageRecurringFragmentDirections
import recurring.navigation.UnPausedWeedLengthFragmentDirections
import weedlevel.ChangeWeedLevelSpecificRecurringScheduleFragmentDirections
import com.valbenex.app.R

class ManageRecurringContainerFragment(
    private val layoutResourceId: Int = R.layout.fragment_manage_recurring_job
) : ManageRecurringHiltFragment<EditGardenRecurringViewModel, FragmentManageRecurringJobBinding>() {

    override val layoutId: Int get() = layoutResourceId

    override val viewModel: EditGardenRecurringViewModel by viewModels()

    /**
     * Kept in a field so the very same instance can be removed in onDestroyView.
     */
    private val destinationListener =
        NavController.OnDestinationChangedListener { controller, destination, args ->
            updateButtonForDestination(controller, destination, args)
        }

    // Performs the step of the current child destination when the shared button is pressed
    private fun onActionButtonClick(view: View) {
        // The child graph's current destination decides the step; a null controller or an unlisted
        // destination makes the press do nothing.
        when (getNavController()?.currentDestination?.id) {
            R.id.recurringJobFragment -> {
                // The job comes from this container's own arguments, not the child destination's,
                // and is passed on even if it is null.
                viewModel.cancelRecurringJob(arguments?.getParcelable("job"))
            }

            R.id.gardenRecurringFragment -> {

                viewModel.apply {

                    if (selectedGardenOption() == null) {
                        progressMessages.value = getString(R.string.something_wrong)
                    } else {
                        // Marks the job as edited before moving on to the weed level step.
                        updateChangesMade(true)

                        getNavController()?.navigate(
                            ManageRecurringFragmentDirections.actionGardenRecurringJobFragmentToChangeWeedLevelSpecificRecurringSchedule()
                        )
                    }
                }
            }

            R.id.changeWeedLevelVisitDialog2 -> {
                if (viewModel.selectedWeedLevel() == null) {
                    viewModel.progressMessages.value = getString(R.string.something_wrong)
                } else {
                    (arguments?.getParcelable<RecurringJobResponse?>(
                        "job"
                    ))?.let {
                        // Nothing happens if the container got no job, even when a weed level is
                        // selected.
                        getNavController()?.navigate(
                            ChangeWeedLevelSpecificRecurringScheduleFragmentDirections.actionChangeWeedLevelSpecificRecurringScheduleToRecurringJobDateFragment(
                                it
                            )
                        )
                    }
                }
            }

            R.id.recurringJobDateFragment -> {
                if (viewModel.selectedDate() == null || viewModel.selectedDateOption() == null) {
                    viewModel.progressMessages.value = getString(R.string.something_wrong)
                } else {
                    viewModel.run {
                        updateDateConfirmed(true)
                        updateChangesMade(true)
                    }
                    // Both a date and a date option are required; once they are confirmed the flow
                    // pops back to the previous step rather than navigating forward.
                    getNavController()?.navigateUp()
                }
            }

            // Resuming a paused service: its day, then its grass length, then the manage screen in resume mode.
            R.id.unPauseScheduleFragment -> arguments?.getParcelable<RecurringJobResponse>("job")?.let {
                goOnFromStep(UnPauseScheduleFragmentDirections.toUnPauseDirections(it))
            }

            // The last resume step also waits on the shown step's result before opening the edit
            // garden destination.
            R.id.unpausedWeedLengthFragment -> goOnFromStep(UnPausedWeedLengthFragmentDirections.actionToEditGarden())
        }

    }

    /** Goes on to [directions] once the shown step's answer is accepted; its refusal is shown. */
    private fun goOnFromStep(directions: NavDirections) {
        ((childFragmentManager.findFragmentById(R.id.container) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment as? BooleanSource)?.observeResult()
            ?.subscribe({ if (it) getNavController()?.navigate(directions) },
                { viewModel.progressMessages.value = (it as? PMException)?.userMessage })
    }

    // Adapts the shared button's text and visibility to the shown child destination
    private fun updateButtonForDestination(
        navController: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The job is read from the container's arguments, while the resume flag below is read from
        // the destination's arguments, which shadow the fragment's own.
        val job = this.arguments?.getParcelable<RecurringJobResponse>("job")
        when (destination.id) {
            R.id.recurringJobFragment -> {
                val isResumeMode = arguments?.getBoolean("isResumeMode") == true
                viewBinder.btnNext.text = if (isResumeMode) {
                    getString(R.string.rj_resume_button)
                } else {
                    getString(R.string.rj_save_button)
                }
                // Hidden only when the job is inactive and the destination was given isResumeMode
                // false. For example, an inactive job with isResumeMode true shows Resume. A null
                // job or a missing bundle keeps the button visible, because null is not equal to
                // false.
                viewBinder.btnNext.isVisible =
                    !((job?.isActive == false) && (arguments?.getBoolean("isResumeMode") == false))
            }

            R.id.gardenRecurringFragment, R.id.changeWeedLevelVisitDialog2, R.id.unPauseScheduleFragment, R.id.unpausedWeedLengthFragment -> {
                viewBinder.btnNext.text = getString(R.string.btn_confirm)
                viewBinder.btnNext.isVisible = true
            }

            R.id.recurringJobDateFragment -> {
                viewBinder.btnNext.isVisible = true
                viewBinder.btnNext.text = getString(R.string.btn_confirm)
            }
        }
    }

    /**
     * Only NavEvent.Up is handled, by running the same logic as the system back button; other
     * events are ignored.
     */
    private fun dispatchBackEvent(backCallback: OnBackPressedCallback, event: NavEvent) {
        when (event) {
            NavEvent.Up -> backCallback.handleOnBackPressed()
            else -> Unit
        }
    }

    private fun showCompletionDialog(event: EditGardenRecurringEvent) {
        // Reset plays the pause animation and Submit the completion one; as an expression without
        // else, the when must cover every event.
        val animation = when (event) {
            EditGardenRecurringEvent.Reset -> "pause.json"
            EditGardenRecurringEvent.Submit -> "complete.json"
        }

        InviteSentDialog(
            requireContext(),
            R.style.dialogTheme,
            "",
            animation
        ).apply {
            // However the dialog is closed, dismissing it leaves the whole container.
            setOnDismissListener {
                navigateUpOnDismiss(it)
            }
        }.show()
    }

    private fun navigateUpOnDismiss(dialog: DialogInterface) {
        // Uses the parent fragment's controller, so the container itself is popped rather than a
        // child step.
        requireParentFragment().findNavController().navigateUp()
    }


    /**
     * Returns null when the container holds no NavHostFragment, and every caller handles that
     * through safe calls.
     */
    fun getNavController(): NavController? = (childFragmentManager.findFragmentById(
        R.id.container
    ) as? NavHostFragment)?.navController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigates up inside the child graph first, then leaves the container
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                getNavController()?.also { navController ->
                    if (!navController.navigateUp()) {
                        requireParentFragment().findNavController().navigateUp()
                    }
                }
            }
        }

        // Bound to the view lifecycle, so the callback is dropped with the view and stays enabled
        // until then.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        viewModel.commands.observe(viewLifecycleOwner, Observer { event ->
            dispatchBackEvent(callback, event)
        })

        viewModel.scheduleEvents().observe(viewLifecycleOwner) { event ->
            showCompletionDialog(event)
        }


        viewBinder.btnNext.setOnClickListener(::onActionButtonClick)

        // The Navigation library calls a newly added listener at once with the current
        // destination, so the button is set up without waiting for a navigation.
        getNavController()?.addOnDestinationChangedListener(destinationListener)


    }

    override fun onDestroyView() {
        // Removed before the view is torn down so the listener no longer writes to the binding.
        getNavController()?.removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }
}
