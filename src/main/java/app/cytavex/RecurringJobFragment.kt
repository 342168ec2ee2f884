/*
 * Shows recurring jobs in a list and keeps it in step with the view model's job stream. Each
 * refresh cancels the previous collection and starts a new one in lifecycleScope, turning every
 * Resource it receives into a loading state, the filled list, or an empty state with a message.
 * refresh runs on every resume and whenever the action button is tapped. Tapping a list item opens
 * that item's job through the navigation graph.
 */
package app.cytavex

import eu.davidea.flexibleadapter.FlexibleAdapter
import com.valbenex.common.base.BaseFragment2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.RecurringJobBinding
import app.home.items.RecurringJobItem
import app.jobs.MyJobsFragmentDirections
import com.lorvinix.valbenex.ui.jobs.recurring.RecurringJobViewModel
import com.valbenex.common.base.Resource
import dagger.hilt.android.AndroidEntryPoint
import decoration.DividerBuilder as ListDividerBuilder
import events.EventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.valbenex.app.R

@AndroidEntryPoint(BaseFragment2::class)
class RecurringJobFragment(private val layoutRes: Int = R.layout.fragment_recurring_jobs) :
    Hilt_RecurringJobFragment<RecurringJobViewModel, RecurringJobBinding>(),
    FlexibleAdapter.OnItemClickListener {

    /**
     * Returns the constructor argument, so a different layout can be passed when the fragment is
     * built; by default it is fragment_recurring_jobs.
     */
    override val layoutId: Int get() = layoutRes

    /**
     * The collection started by the latest refresh, kept so the next refresh can cancel it first;
     * otherwise two collectors would write to the same views at once.
     */
    private var refreshJob: Job? = null

    override val viewModel: RecurringJobViewModel by viewModels()

    /**
     * Built once, on first use, with this fragment registered as its item-click listener so that
     * taps reach onItemClick.
     */
    private val adapter by lazy {
        FlexibleAdapter<RecurringJobItem>(null, null, true).apply {
            addListener(this@RecurringJobFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so the binding already exists when refresh touches
        // it.
        refresh()
        EventBus.publish(CustomEvent(EventName.EVENT_RECURRING_JOBS))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.recycleViewJobs.adapter = adapter
        binding.recycleViewJobs.addItemDecoration(
            ListDividerBuilder(requireContext())
                .showLastDivider(true)
                .build()
        )

        binding.actionButton.setOnClickListener { refresh() }
    }

    /**
     * Returns true only when the tapped position holds an item with a non-null job, after
     * navigating; otherwise returns false.
     */
    override fun onItemClick(v: View?, position: Int): Boolean {
        val item = adapter.getItem(position)
        item?.job?.let {
            findNavController().navigate(MyJobsFragmentDirections.toRecurringContainer(it))
            return true
        }
        return false
    }

    /**
     * Status mapping, traced: LOADING hides both the list and the empty state and sets loading to
     * true. SUCCESS with data shows the list, even when the job list is empty. SUCCESS with null
     * data shows no_records. ERROR shows the Resource message, or error_occurred when that is
     * null. Data that arrives with any other status is ignored.
     */
    fun refresh() {
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch {
            viewModel.getJobs().collect {
                it.data?.let { response ->
                    if (it.status == Resource.Status.SUCCESS) {
                        binding.emptystate.visibility = View.GONE
                        binding.recycleViewJobs.visibility = View.VISIBLE
                        viewModel.loading.value = false
                        // Replaces the whole adapter content with one RecurringJobItem per job, in
                        // response order.
                        adapter.updateDataSet(response.getJobs().map { job -> RecurringJobItem(job) })
                    }
                }
                if (it.status == Resource.Status.SUCCESS && it.data == null) {
                    viewModel.loading.value = false
                    binding.emptystate.visibility = View.VISIBLE
                    binding.statusText.text = getString(R.string.no_records)
                    binding.recycleViewJobs.visibility = View.GONE
                }
                if (it.status == Resource.Status.ERROR) {
                    viewModel.loading.value = false
                    binding.emptystate.visibility = View.VISIBLE
                    binding.statusText.text = it.message ?: getString(R.string.error_occurred)
                    binding.recycleViewJobs.visibility = View.GONE
                }
                if (it.status == Resource.Status.LOADING) {
                    viewModel.loading.value = true
                    binding.emptystate.visibility = View.GONE
                    binding.recycleViewJobs.visibility = View.GONE
                }
            }
        }
    }

}

/** The binding's names for the list and its empty state, as this screen calls them. */
private val RecurringJobBinding.recycleViewJobs get() = recyclerView
private val RecurringJobBinding.emptystate get() = container
