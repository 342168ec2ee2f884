/*
 * Hosts a three-page ViewPager2 of job lists (active, recurring, completed) with matching tabs.
 * Creation publishes a jobs-tab analytics event. Once the view exists, setupViewPager installs the
 * adapter, links the TabLayout through TabLayoutMediator, then jumps to a page passed in the
 * "page" argument. The page order in the adapter and the tab titles in configureTab must stay in
 * step, since both map positions through the same when branches.
 */
package com.lorvinix.valbenex.ui.jobs

import app.jobs.activejob.ActiveJobFragment
import app.analytics3.CustomEvent
import app.analytics3.EventName
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.jobs.HiltBaseFragment
import app.binding2.TabPagerFragmentBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import events.EventBus
import app.jobs.paging.CompletedJobFragment
import app.cytavex.RecurringJobFragment
import app.generated.MixedIds

class MyJobsFragment(private val initialTab: Int = MixedIds.FRAGMENT_JOBS) :
    HiltBaseFragment<MyJobViewModel, TabPagerFragmentBinding>() {

    private val viewModelDelegate: MyJobViewModel by viewModels()
    private val pageKey = "page"

    /**
     * The layout id comes straight from the constructor argument, so by default the layout is
     * MixedIds.FRAGMENT_JOBS.
     */
    override val layoutId: Int get() = initialTab

    override val viewModel: MyJobViewModel get() = viewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.publish(CustomEvent(EventName.EVENT_TAB_JOBS))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // There are three pages, and any position past 1 falls to the completed list.
            override fun getItemCount(): Int = 3

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> ActiveJobFragment()
                    1 -> RecurringJobFragment()
                    else -> CompletedJobFragment()
                }
            }
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        // Open the requested page once, then drop the argument so it is not applied again
        if (arguments?.containsKey(pageKey) == true) {
            // This runs after the adapter and mediator are in place, so the page exists. Passing
            // false jumps to it without a scroll animation.
            arguments?.let { binding.viewPager.setCurrentItem(it.getInt(pageKey), false) }
            arguments?.remove(pageKey)
        }

    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            when (position) {
                0 -> "ACTIVE"
                1 -> "RECURRING"
                else -> "COMPLETED"
            }
        )
    }
}
