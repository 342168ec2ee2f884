/*
 * Lists add-on plans for one address under two tabs, light and heavy, and reports the user's tab
 * and plan choice to a view model shared with the grandparent fragment. Changing the tab clears
 * the list, logs an analytics event and tells both this fragment's view model and the shared one
 * which tab is active. The local view model publishes plan results through tabResults, which
 * handlePlansResult turns into loading, status text and list items. Tapping a plan toggles its
 * selection and sends that plan to the shared view model.
 */
package com.lorvinix.valbenex.ui.jobs.managerecurring.addleavz

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import eu.davidea.flexibleadapter.FlexibleAdapter
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.binding2.AddLeavzAddOnBinding
import app.databinding.PlanItemAdapter
import com.valbenex.app.R
import app.home.items.PlanItem
import com.google.android.material.tabs.TabLayout
import com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring.EditGardenRecurringViewModel
import com.valbenex.app.common.api.plan.Plan
import com.valbenex.common.base.Resource
import dagger.hilt.android.AndroidEntryPoint
import events.EventBus
import ui.addaddon.AddLeavzAddOnFragmentArgs
import com.valbenex.common.base.BaseFragment2

class AddLeavzAddOnFragment(override val layoutId: Int = R.layout.fragment_add_leavz_addon) :
    AddLeavzAddOnHiltFragment<AddLeavzAddOnViewModel, AddLeavzAddOnBinding>(), FlexibleAdapter.OnItemClickListener {

    override val viewModel: AddLeavzAddOnViewModel by viewModels()

    private val navArgs: AddLeavzAddOnFragmentArgs by navArgs()
    /**
     * Scoped to the grandparent fragment, so sibling fragments under it see the same instance;
     * requireParentFragment throws if this fragment is not nested two levels deep.
     */
    private val parentViewModel: EditGardenRecurringViewModel by viewModels ({requireParentFragment().requireParentFragment()})

    private val adapter by lazy {
        PlanItemAdapter<PlanItem>().apply {
            selectionMode = 1
            listener = this@AddLeavzAddOnFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)

        viewModel.selectAddress(navArgs.addressID)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false

        viewModel.tabResults.observe(viewLifecycleOwner) {
            handlePlansResult(it)
        }

        binding.actionButton.setOnClickListener {
            onSubmitClicked(it)
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Drops the previous tab's plans and selection before the new tab's results
                // arrive.
                adapter.clear()
                // A missing tab is treated as the heavy tab
                val tabString = if (tab != null && tab.position == 0) {
                    EventBus += BaseEvent(EventName.EVENT_MOWZ_MANAGE_LEAVZ_LIGHT)
                    "light"
                } else {
                    EventBus += BaseEvent(EventName.EVENT_MOWZ_MANAGE_LEAVZ_HEAVY)
                    "heavy"
                }
                viewModel.selectTab(tabString)
                parentViewModel.selectTab(tabString)
                // Any plan chosen earlier came from the old tab, so the shared selection is reset.
                parentViewModel.selectPlan(null)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // The listener only reacts to later tab changes, so the event for the tab already selected
        // is sent here.
        if(binding.tabs.selectedTabPosition == 0) {
            EventBus += BaseEvent(EventName.EVENT_MOWZ_MANAGE_LEAVZ_LIGHT)
        } else {
            EventBus += BaseEvent(EventName.EVENT_MOWZ_MANAGE_LEAVZ_HEAVY)
        }
    }

    override fun onItemClick(view: View, position: Int): Boolean {
        adapter.toggleSelection(position)
        adapter.notifyDataSetChanged()
        // If getItem returns null, the shared view model receives a null plan.
        parentViewModel.selectPlan(adapter.getItem(position)?.plan)
        parentViewModel.keepPlan = true
        // Position 0 maps to "light" and every other position maps to "heavy", matching
        // onTabSelected.
        parentViewModel.selectTab(if(binding.tabs.selectedTabPosition == 0) "light" else "heavy")

        return true
    }

    private fun handlePlansResult(resource: Resource<List<Plan?>?>) {
        // A successful result with null data changes nothing; an empty list shows the
        // not-available message and leaves the adapter empty.
        if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
            viewModel.loading.value = false
            viewModel.statusMessage.value = if (resource.data.isEmpty()) {
                requireContext().getString(R.string.add_on_plans_not_available)
            } else {
                null
            }
            adapter.setItems(resource.data.filterNotNull().map { PlanItem(it) })
        }
        // On error the current items stay visible and only the message and spinner change.
        if (resource.status == Resource.Status.ERROR) {
            viewModel.loading.value = false
            viewModel.statusMessage.value = resource.message
        }
        if (resource.status == Resource.Status.LOADING) {
            viewModel.statusMessage.value = null
            viewModel.loading.value = true
        }
    }

    private fun onSubmitClicked(view: View) {
        // The button reloads plans for the visible tab rather than reading the adapter's
        // selection.
        if(binding.tabs.selectedTabPosition == 0) {
            viewModel.refreshLight()
        } else {
            viewModel.refreshHeavy()
        }
    }
}
