/*
 * Shows the add-on selection screen, backed by an AddOnViewModel that is shared at activity scope.
 * Title, subtitle, footer and banner values reach the HiltAddOnFragment base through overridden
 * getters. The title is read once from resources and then cached. When the fragment is created, it
 * logs an add-ons analytics event built from the job type and address of the current quote.
 */
package com.lorvinix.valbenex.ui.order.addon

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.addon.AddOnFragmentArgs
import app.addon.HiltAddOnFragment
import app.analytics5.AnalyticsProviders
import app.analytics5.OrderEvents
import app.generated.DimenIds
import app.listitems.ServiceDetailsFooterData
import logging.Logger
import javax.inject.Inject

class AddOnFragment : HiltAddOnFragment<AddOnViewModel>() {

    override val viewModel: AddOnViewModel get() {
        return addOnViewModel
    }

    @Inject
    lateinit var analytics: AnalyticsProviders

    override val title: String get() {
        return addOnLabel
    }

    override val subtitle: String? get() {
        return subTitle
    }

    override val footerItem: ServiceDetailsFooterData? get() {
        return footerData
    }

    /**
     * activityViewModels scopes the instance to the hosting activity, so every fragment in that
     * activity that asks for AddOnViewModel gets this same object and its selection state.
     */
    private val addOnViewModel: AddOnViewModel by activityViewModels()

    /**
     * Returns spanCount, a fixed 2, rather than a value taken from resources.
     */
    override val bannerLayoutRes: Int get() {
        return spanCount
    }


    private val addOnLabel by lazy {
        getString(DimenIds.addOnTitle)
    }
    private var footerData: ServiceDetailsFooterData? = null
    private val spanCount = 2
    private var subTitle: String? = null

    private val args: AddOnFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null jobQuote makes the !! throw a NullPointerException, which the catch only logs, so
        // the screen still opens, just without the analytics event.
        try {
            val jobType = orderViewModel.jobQuote!!.jobType
            val addressString = orderViewModel.jobQuote!!.requireAddressString()
            analytics.logEvent(OrderEvents.addonsEvent(jobType, addressString))
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderViewModel.jobQuote
    }

}
