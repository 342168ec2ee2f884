/*
 * Shows a pause screen for a recurring garden job passed in through navigation arguments, and
 * sends the pause tap to a view model shared with a fragment two levels up. On attach it publishes
 * an analytics event chosen by job type. Once the view exists, it wires the button and mirrors the
 * view model's loading flag into a blocking spinner dialog.
 */
package com.lorvinix.valbenex.ui.jobs.managerecurring.pause

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.EditRecurringBindingBase
import app.generated.MixedIds
import app.generated.StyleIds
import com.valbenex.common.base.BaseFragment2
import app.jobargs.PauseGardenFragmentArgs
import com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring.EditGardenRecurringViewModel
import com.valbenex.common.base.JobType
import dagger.hilt.android.AndroidEntryPoint
import dmax.dialog.SpotsDialog
import events.EventBus

@AndroidEntryPoint
class PauseGardenFragment(@LayoutRes override val layoutId: Int = MixedIds.FRAGMENT_PAUSE_GARDEN_RECURRING) : BaseFragment2<EditGardenRecurringViewModel, EditRecurringBindingBase>() {

    // The view model is shared with the grandparent fragment
    override val viewModel: EditGardenRecurringViewModel by viewModels({
        // requireParentFragment throws IllegalStateException unless this fragment is nested two
        // levels deep.
        requireParentFragment().requireParentFragment()
    })

    /**
     * Arguments are parsed on first access, and onAttach already reads them, so the job must be
     * set before attach.
     */
    val navArgs: PauseGardenFragmentArgs by navArgs()

    private val loadingDialog by lazy {
        // The dialog is created lazily on first use, with the context at that moment.
        SpotsDialog(context, "Please wait", StyleIds.CustomDialogStyle)
    }

    private fun dismissLoadingDialog() {
        // Dismiss is skipped when the activity is null or finishing, because null also compares
        // unequal to false.
        if (activity?.isFinishing == false) {
            loadingDialog.dismiss()
        }
    }

    private fun showLoadingDialog() {
        // The dialog is not cancelable, so it stays until loading turns false.
        loadingDialog.setCancelable(false)
        loadingDialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only MELRORIX and MOWZ publish an analytics event; other job types send nothing.
        if (navArgs.job.jobType == JobType.MELRORIX) {
            EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_PAUSE_RECURRING))
        } else if (navArgs.job.jobType == JobType.MOWZ) {
            EventBus.publish(CustomEvent(EventName.EVENT_MOWZ_PAUSE_RECURRING))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pauseButton.setOnClickListener {
            handlePauseClick(it)
        }
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner) {
            handleLoadingChanged(it)
        }
    }

    private fun handlePauseClick(it: View?) {
        viewModel.pauseRecurringJob(navArgs.job)
    }

    private fun handleLoadingChanged(it: Boolean) {
        if (it) {
            showLoadingDialog()
        } else {
            dismissLoadingDialog()
        }
    }
}
