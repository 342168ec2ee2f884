/*
 * Shows the order landing screen. It reads the job type from the activity-scoped OrderViewModel's
 * quote, tracks an analytics event, asks its own view model to load content for that type, and
 * wires two lists and two buttons.
 */
package com.lorvinix.valbenex.ui.order.landingscreen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding2.LandingScreenBinding2
import app.analytics5.AnalyticsProviders
import app.analytics5.OrderEvents
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import com.valbenex.common.base.BaseFragment2
import logging.Logger
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.lorvinix.valbenex.ui.order.OrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.generated.MixedIds

@AndroidEntryPoint(BaseFragment2::class)
class LandingScreenFragment(
    override val layoutId: Int = MixedIds.fragmentLandingScreen
) : Hilt_LandingScreenFragment<LandingScreenViewModel, LandingScreenBinding2>() {
    override val viewModel: LandingScreenViewModel by viewModels()
    /**
     * activityViewModels() shares this instance with other fragments of the same activity, while
     * viewModels() above scopes LandingScreenViewModel to this fragment.
     */
    val orderViewModel: OrderViewModel by activityViewModels()
    @Inject lateinit var analytics: AnalyticsProviders

    /**
     * Both adapters start with no items and are created on first access inside onViewCreated.
     */
    private val primaryAdapter by lazy { FlexibleAdapter<AbstractFlexibleItem<*>>(null) }
    private val secondaryAdapter by lazy { FlexibleAdapter<AbstractFlexibleItem<*>>(null) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup runs in one try: if jobQuote is null, the !! throws and the exception is only
        // logged, so the adapter and click wiring after that point never runs.
        try {
            analytics.track(OrderEvents.landingEvent(orderViewModel.jobQuote!!.jobType))
            binding.viewModel = viewModel
            viewModel.loadContent(orderViewModel.jobQuote!!.jobType)
            binding.listView.isNestedScrollingEnabled = false
            binding.listView.adapter = primaryAdapter
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.adapter = secondaryAdapter

            binding.secondButton.setOnClickListener { onFirstButtonClick(it) }

            binding.button.setOnClickListener { onSecondButtonClick(it) }
        } catch (e: Exception) {
            Logger.log(e)
        }
    }

    /**
     * Both click handlers navigate to the same destination.
     */
    private fun onFirstButtonClick(view: View) {
        findNavController().navigate(LandingScreenDirections.toNextScreen())
    }

    private fun onSecondButtonClick(view: View) {
        findNavController().navigate(LandingScreenDirections.toNextScreen())
    }
}
