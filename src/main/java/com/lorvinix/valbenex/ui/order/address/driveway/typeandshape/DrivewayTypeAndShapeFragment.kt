/*
 * Shows the driveway type and shape step of an order, leaving title, subtitle, footer and banner
 * layout unset, and records an analytics shape event for the current quote when it is created. The
 * view model is taken from the activity scope, so the answers held by
 * DrivewayTypeAndShapeViewModel are shared with other fragments of the same activity.
 */
package com.lorvinix.valbenex.ui.order.address.driveway.typeandshape

import app.analytics5.AnalyticsProviders
import app.analytics5.DrivewayEvents
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.listitems.ServiceDetailsFooterData
import logging.Logger
import app.order.ui.AbstractOrderFragment
import navigation.DrivewayTypeAndShapeFragmentArgs

@AndroidEntryPoint(AbstractOrderFragment::class)
class DrivewayTypeAndShapeFragment
    : Hilt_DrivewayTypeAndShapeFragment<DrivewayTypeAndShapeViewModel>() {
    override val title: String? get() {
        return null
    }

    override val subtitle: String? get() {
        return null
    }

    override val footerItem: ServiceDetailsFooterData? get() {
        return null
    }

    override val viewModel by activityViewModels<DrivewayTypeAndShapeViewModel>()

    private val args by navArgs<DrivewayTypeAndShapeFragmentArgs>()

    override val bannerLayoutRes: Int get() {
        return 0
    }

    @Inject
    lateinit var analytics: AnalyticsProviders
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both !! reads and the address lookup sit inside the try, so a missing quote or address
        // only logs the exception and does not stop the screen from opening.
        try {
            analytics.track(DrivewayEvents.shapeEvent(orderViewModel.jobQuote!!.jobType, orderViewModel.jobQuote!!.requireAddressString()))
        }catch (e:Exception) {
            Logger.d(e)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderViewModel.jobQuote
    }
}
