/*
 * Shows one job's details, either by loading it through the view model from an id in the
 * navigation arguments or by handing the view model a job response passed in those arguments.
 * Cancel and reschedule both read the current job from the view model's saved state under
 * "jobResponse". Retry and every id emitted by the view model's job id stream trigger a fresh
 * load. The view model's loading flag drives a reused bottom sheet. An OK result from the
 * reschedule screen navigates back.
 */
package com.lorvinix.valbenex.ui.jobs.details

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.base.BaseItemAdapter as FlexibleAdapter
import app.adapter.base.BaseItemAdapter
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.JobDetailsBinding
import app.bindingadapters.showImageGallery
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import com.valbenex.app.R
import app.home.items.ImageItem
import app.jobdetails.HiltJobsBaseFragment
import app.jobdetails.JobDetailsFragmentArgs
import logging.Logger
import app.media2.showMessenger as clearContextState
import app.ui.waiting.WaitingBottomSheetFragment
import com.lorvinix.valbenex.service.response.active.JobResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import com.valbenex.app.plowzreschedule.view.RescheduleValbenexScreenActivity
import com.valbenex.common.base.JobType
import events.EventBus
import androidx.recyclerview.widget.RecyclerView

@Instrumented
class JobDetailsFragment(override val layoutId: Int = R.layout.fragment_job_details) :
    HiltJobsBaseFragment<JobDetailsViewModel, JobDetailsBinding>(), BaseItemAdapter.ItemClickListener {

    override val viewModel by viewModels<JobDetailsViewModel>()
    private val fragmentArgs by navArgs<JobDetailsFragmentArgs>()
    @get:JvmName("primaryAdapterLazy")
    private val primaryAdapter by lazy {
        // Only this adapter gets the fragment as its click listener, so long presses on items in
        // the second list never reach onItemLongClick.
        FlexibleAdapter<ImageItem>(null, isOpenUrlRequired = true).apply {
            clickListener = this@JobDetailsFragment
        }
    }
    @get:JvmName("secondaryAdapterLazy")
    private val secondaryAdapter by lazy {
        FlexibleAdapter<ImageItem>(null, isOpenUrlRequired = true)
    }

    /**
     * One instance is created lazily and reused for every loading cycle, which is why
     * handleLoadingState can check isAdded on it before dismissing.
     */
    private val loadingDialog by lazy {
        WaitingBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString("message", "Please wait...")
            }
        }
    }

    private fun resolveLoadingDialog(): WaitingBottomSheetFragment = loadingDialog

    private fun getSecondaryAdapter(): FlexibleAdapter<ImageItem> = secondaryAdapter

    /**
     * A retry reloads only when the arguments carry a job id. On a screen opened with just a job
     * response, it does nothing.
     */
    private fun onRetryClicked(view: View) {
        resolveArgs().jobId?.let { resolveViewModel().loadJobById(it) }
    }

    private fun onJobIdLoaded(id: String) {
        resolveViewModel().loadJobById(id)
    }

    private fun onCancelClicked(view: View) {

        // Returns early when the saved state holds no job yet, for example while the first load is
        // still running.
        val jobResponse = resolveViewModel().savedState["jobResponse"] as JobResponse? ?: return

        // Valbenex and snow jobs skip the confirmation dialog. They clear the context state and
        // publish a cancel event instead, and cancelJob is never called from this branch.
        if (jobResponse.jobType == JobType.VALBENEX ||
            jobResponse.jobType == JobType.SNOW_BLOWING ||
            jobResponse.jobType == JobType.SNOW_SHOVELING
        ) {
            requireContext().clearContextState()
            EventBus.publish(CustomEvent(EventName.EVENT_VALBENEX_CANCEL_JOB))
            return
        }

        // All other job types need confirmation. The dialog is not cancelable, so it closes only
        // through Yes, which cancels the job, or No, which just dismisses it.
        DialogBuilder(requireContext())
            .setTitle(R.string.cancel_job_confirmation_title)
            .setMessage(R.string.cancel_job_confirmation_subtitle)
            .setPositiveButton(R.string.yes) { dialog, which -> onCancelConfirmed(dialog, which) }
            .setNegativeButton(R.string.no) { dialog, which -> onCancelDismissed(dialog, which) }
            .setCancelable(false)
            .show()
    }

    private fun onCancelConfirmed(dialog: DialogInterface, which: Int) {
        resolveViewModel().cancelJob()
        dialog.dismiss()
    }

    private fun onCancelDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onRescheduleClicked(view: View) {
        val jobResponse = resolveViewModel().savedState["jobResponse"] as JobResponse? ?: return

        // The outcome comes back through onActivityResult, matched by RESCHEDULE_ID.
        startActivityForResult(
            RescheduleValbenexScreenActivity.createIntent(requireContext(), jobResponse),
            RESCHEDULE_ID
        )
    }


    override fun onResume() {
        super.onResume()
        EventBus.publish(CustomEvent(EventName.EVENT_ACTIVE_JOB_DETAILS))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding()
        binding.setViewModel(resolveViewModel())
        binding.recyclerOne.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerOne.adapter = getPrimaryAdapter()
        binding.recyclerTwo.isNestedScrollingEnabled = false
        binding.recyclerTwo.adapter = getSecondaryAdapter()
        binding.buttonThree.setOnClickListener(::onRetryClicked)

        // The id takes precedence. If the arguments hold both a job id and a job response, the job
        // is loaded by id and the passed response is not shown.
        when {
            resolveArgs().jobId != null -> resolveViewModel().loadJobById(resolveArgs().jobId!!)
            else -> resolveViewModel().showJobDetails(resolveArgs().jobResponse)
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again if it is recreated.
        resolveViewModel().jobIdLiveData().observe(viewLifecycleOwner, ::onJobIdLoaded)
        binding.buttonOne.setOnClickListener(::onCancelClicked)
        binding.buttonTwo.setOnClickListener(::onRescheduleClicked)
        resolveViewModel().isLoading().observe(viewLifecycleOwner, ::handleLoadingState)
    }

    fun resolveArgs(): JobDetailsFragmentArgs = fragmentArgs

    fun resolveViewModel(): JobDetailsViewModel = viewModel

    override fun onItemLongClick(view: View?, position: Int): Boolean {
        // Position indexes the url list built in the primary adapter's current item order. For
        // example, a long press on the third item opens the gallery at its url. The method returns
        // true even when no imageView2 is found, so the long press is always consumed.
        view?.findViewById<ImageView>(R.id.imageView2)?.let { imageView ->
            val urls = getPrimaryAdapter().getCurrentItems().map { it.image.url }
            requireContext().showImageGallery(imageView, position, urls)
        }
        return true
    }

    companion object {
        /**
         * Pairs the reschedule launch with its result, so other request codes are ignored.
         */
        private const val RESCHEDULE_ID = 1023
    }

    private fun handleLoadingState(data: Boolean) {
        // Showing or dismissing can throw, for instance when the sheet is already added. Such
        // errors are logged instead of propagating.
        try {
            if (data) {
                resolveLoadingDialog().show(childFragmentManager, "LoadingBottomSheet")
            } else {
                // Dismissing only when added makes a false value that arrives before any show a
                // no-op.
                if (resolveLoadingDialog().isAdded) {
                    resolveLoadingDialog().dismiss()
                }
            }
        } catch (ex: Exception) {
            Logger.d(ex)
        }
    }


    private fun getPrimaryAdapter(): FlexibleAdapter<ImageItem> = primaryAdapter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed reschedule leaves the user on this screen.
        if (requestCode == RESCHEDULE_ID && resultCode == Activity.RESULT_OK) {
            findNavController().navigateUp()
        }
    }

}
