/*
 * Shows the driveway width and length step, leaving title, subtitle, footer and banner layout
 * unset, and records an analytics dimension event for the current quote when it is created. Its
 * view model is taken from the activity scope, and once the view exists a divider decoration is
 * added to the question list.
 */
package com.lorvinix.valbenex.ui.order.address.driveway.widthandlength

import app.analytics5.AnalyticsProviders
import app.analytics5.DrivewayEvents
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import decoration.DividerBuilder
import javax.inject.Inject
import app.listitems.ServiceDetailsFooterData
import logging.Logger
import app.driveway.args.DrivewayWidthAndLengthBaseFragment
import app.driveway.args.DrivewayWidthAndLengthFragmentArgs

class DrivewayWidthAndLengthFragment
    : DrivewayWidthAndLengthBaseFragment<DrivewayWidthAndLengthViewModel>() {
    override val title: String? get() {
        return null
    }

    override val subtitle: String? get() {
        return null
    }

    override val footerItem: ServiceDetailsFooterData? get() {
        return null
    }

    override val viewModel by activityViewModels<DrivewayWidthAndLengthViewModel>()

    private val args by navArgs<DrivewayWidthAndLengthFragmentArgs>()

    override val bannerLayoutRes: Int get() {
        return 0
    }

    @Inject
    lateinit var analytics: AnalyticsProviders
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // A failure here, including a null quote behind the !! reads, is only logged and does
            // not stop the screen from opening.
            analytics.track(DrivewayEvents.dimensionEvent(orderViewModel.jobQuote!!.jobType, orderViewModel.jobQuote!!.requireAddressString()))
        }catch (e:Exception) {
            Logger.d(e)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds dividers between the question rows of the list.
        binding.recyclerView.addItemDecoration(DividerBuilder(requireContext()).build())
    }
}
