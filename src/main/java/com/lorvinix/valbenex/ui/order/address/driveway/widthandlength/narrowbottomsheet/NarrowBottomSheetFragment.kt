/*
 * Shows a two-button bottom sheet asking whether the driveway is narrow and logs an analytics
 * event when its view is created. It records the answer on the order draft held by OrderViewModel.
 * Either button stores the answer through NarrowBottomSheetViewModel, closes the sheet
 * synchronously, then asks DrivewayWidthAndLengthViewModel to update dimensions.
 */
package com.lorvinix.valbenex.ui.order.address.driveway.widthandlength.narrowbottomsheet

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import app.analytics5.AnalyticsProviders
import app.analytics5.DrivewayEvents
import dalberio.HiltDalbeRioBase
import com.lorvinix.valbenex.ui.order.OrderViewModel
import com.lorvinix.valbenex.ui.order.address.driveway.widthandlength.DrivewayWidthAndLengthViewModel
import app.binding2.TwoButtonDialogBinding
import javax.inject.Inject
import logging.Logger
import com.valbenex.app.R

class NarrowBottomSheetFragment(@LayoutRes private val layoutResId: Int = R.layout.fragment_valbenex_narrow_drive_way) : HiltDalbeRioBase<NarrowBottomSheetViewModel, TwoButtonDialogBinding>() {

    @Inject
    lateinit var analytics: AnalyticsProviders

    /**
     * All three view models are scoped to the host activity, so the quote and driveway state are
     * the instances the surrounding order screens use.
     */
    private val narrowViewModel by activityViewModels<NarrowBottomSheetViewModel>()
    private val orderViewModel by activityViewModels<OrderViewModel>()
    private val drivewayViewModel by activityViewModels<DrivewayWidthAndLengthViewModel>()

    override val layoutId: Int get() = layoutResId

    override val viewModel: NarrowBottomSheetViewModel
        get() = narrowViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // The event and both listeners share one try block, so if jobQuote is null or logging
            // throws, the exception is only logged and no listeners are set.
            analytics.logEvent(DrivewayEvents.narrowEvent(orderViewModel.jobQuote!!.jobType, orderViewModel.jobQuote!!.requireAddressString()))

            binding.negativeButton.setOnClickListener { onNarrowClicked() }
            binding.positiveButton.setOnClickListener { onNotNarrowClicked() }
        } catch (exception: Exception) {
            Logger.d(exception)
        }
    }

    private fun onNarrowClicked() {
        // The answer is written to the shared quote before the sheet closes and updateDimensions
        // runs. The sheet closes at once, so that the next step is navigated from the screen below.
        viewModel.markNarrow(orderViewModel.jobQuote!!)
        // The activity-scoped view model is resolved here while the fragment is still attached,
        // since its lazy lookup needs the activity and dismissNow detaches the fragment.
        val driveway = drivewayViewModel
        dismissNow()

        driveway.updateDimensions()
    }

    private fun onNotNarrowClicked() {
        viewModel.markNotNarrow(orderViewModel.jobQuote!!)
        val driveway = drivewayViewModel
        dismissNow()

        driveway.updateDimensions()
    }
}
