/*
 * Shows the car count sheet. It binds the activity-scoped ValbenexAddOnCarCountViewModel to the
 * layout and reads the quote from the activity's OrderViewModel. When the view is created, it logs
 * a white glove event. The confirm button logs a continue event and passes the quote to the view
 * model, which stores the count and navigates up. Because the car count view model is shared
 * through the activity, the count stays the same between openings of the sheet while that activity
 * lives.
 */
package com.lorvinix.valbenex.ui.order.addon

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.addon.HiltCarCountBottomSheetFragment
import app.analytics5.AnalyticsProviders
import app.analytics5.WhiteGloveEvents
import app.binding2.ValbenexAddOnCarCountBinding
import app.generated.MixedIds
import logging.Logger
import app.order.draft.ValbenexOrderDraft
import com.lorvinix.valbenex.ui.order.OrderViewModel
import javax.inject.Inject

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and a fragment the system recreates gets the default layout.
 */
class ValbenexAddonCarCountBottomSheetFragment(
    private val layoutRes: Int = MixedIds.carCountSheetLayout,
) : HiltCarCountBottomSheetFragment<ValbenexAddOnCarCountViewModel, ValbenexAddOnCarCountBinding>() {

    @Inject
    lateinit var analytics: AnalyticsProviders

    private val orderViewModel: OrderViewModel by activityViewModels()
    override val layoutId: Int get() = layoutRes
    override val viewModel by activityViewModels<ValbenexAddOnCarCountViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.car = viewModel
        // If jobQuote is null, the !! throws before the listener is set, so the confirm button
        // does nothing and the exception is only logged.
        try {
            //log events
            analytics.logEvent(
                WhiteGloveEvents.whiteGloveEvent(orderViewModel.jobQuote!!.requireAddressString())
            )
            //observe interactions
            binding.confirmButton.setOnClickListener {
                // This handler runs after onViewCreated has returned, outside the try above, so an
                // exception from the !! or from the ValbenexOrderDraft cast below is not passed to
                // Logger.
                analytics.logEvent(
                    WhiteGloveEvents.whiteGloveContinueEvent(orderViewModel.jobQuote!!.requireAddressString())
                )
                //submit the car count to the quote
                viewModel.submitToQuote(orderViewModel.jobQuote as ValbenexOrderDraft)
            }
        } catch (e: Exception) {
            Logger.d(e)
        }


    }
}
