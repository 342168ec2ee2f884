/*
 * Shows the user's active jobs in a list, reloading them each time the screen resumes or the
 * action button is tapped. A refresh starts a coroutine in the lifecycle scope that collects the
 * view model's jobs flow and hands each emitted resource to the state handler. That handler
 * switches between the list and the empty-state container and sets the view model's loading flag.
 * Tapping a job opens either a custom-quote screen chosen by job type or the job details
 * destination. The list setup, the state handler and the click handler all share one lazily
 * created adapter.
 */
package app.jobs.activejob

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import eu.davidea.flexibleadapter.FlexibleAdapter
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.ActiveJobBinding
import decoration.DividerBuilder as ItemDecorationBuilder
import app.home.items.JobItem
import app.jobs.MyJobsFragmentDirections
import app.jobs.paging2.PaginatedJobResponse
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.lorvinix.valbenex.ui.jobs.activejob.ActiveJobViewModel
import com.valbenex.app.landscaping.velrero.view.VelreRoActivityLegacy
import com.valbenex.app.landscaping.acceptcustomquotev2.view.VelreRoActivity
import com.valbenex.common.base.JobType
import com.valbenex.common.base.Resource
import events.EventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.valbenex.app.R

class ActiveJobFragment(@LayoutRes override val layoutId: Int = R.layout.fragment_active_jobs) : HiltBaseFragment<ActiveJobViewModel, ActiveJobBinding>(), FlexibleAdapter.OnItemClickListener {

    private val viewModelDelegate by viewModels<ActiveJobViewModel>()
    private val adapterDelegate by lazy {
        // Registers this fragment as the adapter's item click listener, so taps on rows reach
        // onItemClick.
        FlexibleAdapter<JobItem>(null, null, true).apply { addListener(this@ActiveJobFragment) }
    }
    /**
     * Holds the running collection so a later refresh can cancel it first; otherwise onResume and
     * the button would each add another collector writing to the same views.
     */
    private var refreshJob: Job? = null

    private fun getJobsAdapter() = adapterDelegate
    /**
     * Exposes the fragment-scoped delegate instance to the base class.
     */
    override val viewModel: ActiveJobViewModel get() = viewModelDelegate

    // Cancels any running collection before collecting the jobs flow again
    fun refreshJobs() {
        refreshJob?.cancel()
        // The coroutine ends when the fragment's lifecycle is destroyed, or earlier when the next
        // refreshJobs call cancels it.
        refreshJob = lifecycleScope.launch {
            viewModel.getJobsFlow().collect{
                collectState(it)
            }
        }
    }

    private fun onRefreshClicked(view: View) {
        refreshJobs()
    }

    /**
     * Each branch sets the loading flag and the visibility of the list and the empty state. The
     * two SUCCESS branches split on whether data is null, so only one branch runs per emission.
     */
    private suspend fun collectState(s: Resource<PaginatedJobResponse>){
        val adapter = getJobsAdapter()
        val data = s.data

        if (s.status == Resource.Status.SUCCESS && data != null) {
            binding.emptystate.visibility = View.GONE
            binding.recycleViewJobs.visibility = View.VISIBLE
            viewModel.loading.value = false

            // Each value of pageData holds a group of jobs that are concatenated in map iteration
            // order. For example, groups of 3 and 2 jobs become 5 rows, replacing the previous
            // rows.
            adapter.updateDataSet(data.pageData.values.flatten().map { JobItem(it) })
        }

        if (s.status == Resource.Status.SUCCESS && data == null) {
            viewModel.loading.value = false
            binding.emptystate.visibility = View.VISIBLE
            binding.emptyText.text = getString(R.string.active_jobs_empty)
            binding.recycleViewJobs.visibility = View.GONE
        }
        if (s.status == Resource.Status.ERROR) {
            val message = s.message
            val errorCode = s.errorCode
            val jobTypes = s.jobTypes
            viewModel.loading.value = false
            binding.emptystate.visibility = View.VISIBLE
            // Falls back to the generic technical error text when the resource carries no message.
            binding.emptyText.text = message ?: getString(R.string.technical_error)
            binding.recycleViewJobs.visibility = View.GONE
        }

        // While loading, both the list and the empty state are hidden.
        if (s.status == Resource.Status.LOADING) {
            viewModel.loading.value = true
            binding.emptystate.visibility = View.GONE
            binding.recycleViewJobs.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so returning from a quote or details screen shows current
        // data; the analytics event is also published on every resume.
        refreshJobs()
        EventBus.publish(CustomEvent(EventName.EVENT_ACTIVE_JOBS))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the view model to the layout's data binding.
        binding.setViewModel(viewModel)
        binding.recycleViewJobs.adapter = getJobsAdapter()
        // showLastDivider(true) also draws a divider after the final row.
        binding.recycleViewJobs.addItemDecoration(ItemDecorationBuilder(requireContext()).showLastDivider(true).build())
        binding.actionButton.setOnClickListener { onRefreshClicked(it) }
    }

    override fun onItemClick(v: View?, position: Int): Boolean {
        val item = getJobsAdapter().getItem(position)
        // The type check skips positions where the adapter returns null or a non-job item.
        if (item is JobItem){
            val job = item.job
            if (job != null) {
                val id = job.id
                val shortId = job.shortID
                val jobType = job.jobType.apiName
                val completeAddress = job.address.completeAddress
                val scheduledStartDate = job.scheduledDate
                // Haul-away and driveway-sealing quotes use the legacy activity, started for a
                // result on the host activity with the home screen's request code, so the result
                // goes to the activity rather than this fragment. Every other type opens the newer
                // screen, which also gets the API type name and address.
                if (job.isCustomQuoteAvailable()) {
                    when (job.jobType) {
                        JobType.HAULAWAY -> requireActivity().startActivityForResult(
                            VelreRoActivityLegacy.createHaulawayIntent(
                                requireActivity(),
                                id,
                                shortId,
                                scheduledStartDate
                            ), HomeScreenActivity.requestCode
                        )
                        JobType.DRIVEWAYSEALING -> requireActivity().startActivityForResult(
                            VelreRoActivityLegacy.createDriveWaySealingIntent(
                                requireActivity(),
                                id,
                                shortId,
                                scheduledStartDate
                            ), HomeScreenActivity.requestCode
                        )
                        else -> {
                            VelreRoActivity.start(
                                requireContext(),
                                id,
                                jobType,
                                completeAddress,
                                shortId
                            )
                        }
                    }
                } else {
                    // Without a custom quote, the job object itself goes to the details
                    // destination with a null first argument.
                    findNavController().navigate(
                        MyJobsFragmentDirections.toJobDetails(
                            null,
                            job
                        )
                    )
                }
            }
        }
        // Returning true reports the click as handled for every position, including skipped ones.
        return true
    }
}

/** The binding's names for the list and its empty state, as this screen calls them. */
private val ActiveJobBinding.recycleViewJobs get() = recyclerView
private val ActiveJobBinding.emptystate get() = containerLayout
