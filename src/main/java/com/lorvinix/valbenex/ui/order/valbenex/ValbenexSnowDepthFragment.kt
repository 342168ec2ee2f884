/*
 * Shows the snow depth question screen of the order flow. It shares an activity-scoped view model
 * for the depth choice. When the view is created, it passes the job type from the navigation
 * arguments into that view model. It then sends an analytics event built from the quote's address.
 */
package com.lorvinix.valbenex.ui.order.valbenex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.valbenex.app.R
import app.analytics5.AnalyticsProviders
import app.analytics5.WhiteGloveEvents
import app.listitems.ServiceDetailsFooterData
import app.nav.SnowDepthFragmentBase
import app.nav.SnowDepthFragmentArgs as SnowDepthArgs
import javax.inject.Inject

class ValbenexSnowDepthFragment : SnowDepthFragmentBase<ValbenexSnowDepthViewModel>() {

    @Inject
    lateinit var analytics: AnalyticsProviders

    /**
     * Scoped to the host activity, so the depth choice survives this fragment being recreated and
     * is shared with other fragments of the same activity.
     */
    override val viewModel: ValbenexSnowDepthViewModel by activityViewModels()

    override val bannerLayoutRes: Int = 1

    val args: SnowDepthArgs by navArgs()

    override val footerItem: ServiceDetailsFooterData? = null

    override val subtitle: String? = null

    override val title: String by lazy {
        getString(R.string.order_valbenex_how_much_snow_is_expected_to_accumulate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the user confirms, because the view model picks its confirm
        // behaviour from the job type.
        viewModel.setJobType(args.jobType)

        try {
            // If jobQuote is null, the !! throws and the catch below drops the event, so the
            // screen still works without tracking.
            analytics.track(WhiteGloveEvents.depthEvent(orderViewModel.jobQuote!!.requireAddressString()))
        } catch(e: Exception) {
            // Tracking errors are ignored.
        }
    }
}
