/*
 * Shows a paged list of completed jobs and keeps the list and the user's place in it across trips
 * to the rating and details screens. onResume calls refresh(), which restarts collection of the
 * view model's paged data into the adapter. Each click that opens another screen first sets
 * skipRefresh, so the resume after returning skips exactly one reload. The list position therefore
 * survives, and onActivityResult can patch the rating of the row at the returned position. A
 * load-state listener switches between the progress view, the list and the error empty state.
 */
package app.jobs.paging

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.CompletedJobBinding
import com.valbenex.app.R
import com.lorvinix.valbenex.service.response.active.JobResponse
import com.lorvinix.valbenex.ui.sollarix.SollaRixActivity
import com.lorvinix.valbenex.ui.sollarix.model.SollaRixUiModel
import com.lorvinix.valbenex.ui.jobs.completedjob.CompletedJobViewModel
import com.valbenex.app.jobs.compltedjob.view.CompletedJobDetailsActivity
import decoration.DividerBuilder as ItemDecorationBuilder
import events.EventBus as EventPublisher
import jobs.JobAdapter
import jobs.RetryLoadStateAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements Function2 so the fragment itself can be handed to the adapter as the row-click
 * callback, which is invoke.
 */
class CompletedJobFragment(private val layoutResId: Int = R.layout.fragment_completed_job) : CompletedJobHiltFragment<CompletedJobViewModel, CompletedJobBinding>(), Function2<JobResponse?, Int, Unit> {

    /**
     * Coroutine collecting the current paged stream, kept so a new refresh can cancel it first.
     */
    private var refreshJob: Job? = null

    // When set, the next refresh() call is skipped and only clears the flag
    var skipRefresh = false

    override val viewModel: CompletedJobViewModel by viewModels()

    /**
     * Comes from the constructor argument, so the layout can be swapped without subclassing.
     */
    override val layoutId: Int get() = layoutResId

    /**
     * Rate click sets skipRefresh before launching, so returning does not reload the list. A
     * missing completedEpoch falls back to the current time, and null images fall back to an empty
     * list.
     */
    private val jobsAdapter = JobAdapter(onRateClicked = { job, position ->
        skipRefresh = true
        val i = Intent(activity, SollaRixActivity::class.java)
        i.putExtra(
            "job_info", SollaRixUiModel(
                job.address.completeAddress,
                job.completedEpoch ?: System.currentTimeMillis(),
                job.jobType.apiName, job.id, job.images ?: emptyList()
        ))
        i.putExtra("show_success", false)
        i.putExtra("position", position)
        startActivityForResult(i, SollaRixActivity.getRequestCode())
    })

    override fun invoke(response: JobResponse?, position: Int) {
        // Set before the null check, so even a null response consumes the next refresh.
        skipRefresh = true
        response ?: return
        val intent = Intent(context, CompletedJobDetailsActivity::class.java)
        intent.putExtra("jobid", response.id)
        // Reuses SollaRixActivity's request code, so a result from the details screen also reaches
        // the rating update in onActivityResult.
        startActivityForResult(intent.putExtra("position", position), SollaRixActivity.getRequestCode())
        activity?.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    fun refresh() {
        if (skipRefresh) {
            skipRefresh = false
            return
        }
        // Cancels the old collector, so two streams never call submitData on the same adapter.
        refreshJob?.cancel()
        // Jumps to the top because the list is about to be replaced from its first page.
        binding.recycleViewJobs.scrollToPosition(0)
        refreshJob = lifecycleScope.launch {
            viewModel.getPagedJobs().collect {
                jobsAdapter.submitData(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (SollaRixActivity.getRequestCode() == requestCode) {
            // Only a RESULT_OK with data changes a row. A missing position becomes -1, and a
            // missing rating becomes 1.
            if (resultCode == Activity.RESULT_OK && data != null) {
                jobsAdapter.updateRating(
                    data.getIntExtra("position", -1),
                    data.getStringExtra("id"),
                    data.getIntExtra("rating", 1)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
        // Publishes on every resume, including one whose refresh was skipped.
        EventPublisher.publish(CustomEvent(EventName.EVENT_COMPLETED_JOBS))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The footer adapter shows append-load state and retries through the same adapter.
        binding.recycleViewJobs.adapter = jobsAdapter.withLoadStateFooter(
            RetryLoadStateAdapter { jobsAdapter.retry() })
        binding.button.setOnClickListener(::onRetryClick)
        jobsAdapter.setOnRateClickedListener(this@CompletedJobFragment)
        binding.recycleViewJobs.addItemDecoration(ItemDecorationBuilder(requireContext()).build())
        // Reads only the source refresh state. Loading shows progress, NotLoading shows the list,
        // and Error shows the empty state with the error's message. The progress change waits for
        // that view's next pre-draw.
        jobsAdapter.addLoadStateListener {
            binding.progress.doOnPreDraw { progress ->
                progress.isVisible = it.source.refresh is LoadState.Loading
            }
            binding.recycleViewJobs.isVisible = it.source.refresh is LoadState.NotLoading
            binding.emptystate.isVisible = it.source.refresh is LoadState.Error
            binding.emptyText.text = (it.source.refresh as? LoadState.Error)?.error?.localizedMessage
        }
    }

    private fun onRetryClick(view: View) {
        jobsAdapter.retry()
    }
}

/** The binding's names for the list, its progress and its empty state, as this screen calls them. */
private val CompletedJobBinding.recycleViewJobs get() = activeJobRecyclerView
private val CompletedJobBinding.progress get() = animationView
private val CompletedJobBinding.emptystate get() = emptyStateContainer
