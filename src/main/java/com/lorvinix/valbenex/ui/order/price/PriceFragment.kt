/*
 * Shows the price step of an order, working on the draft that the `draft` extension reads from and
 * writes to `orderViewModel.jobQuote`. When the view is created it logs a price analytics event
 * and queues a banner load. It then observes three streams from the activity-scoped
 * `PriceViewModel`. Non-empty error messages become toasts. New quote results are copied into the
 * draft and retitle the screen. Dialog data opens a choice dialog whose buttons either just close
 * it, open a web page, or ask the view model for a new quote for the chosen job type.
 */
package com.lorvinix.valbenex.ui.order.price

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.analytics5.AnalyticsProviders
import app.analytics5.OrderEvents
import app.bannerview.Screen
import app.binding2.ListBindingBase
import app.extensions.showFragmentToast
import app.listitems.ServiceDetailsFooterData
import com.valbenex.app.webview.view.WebViewActivity
import com.valbenex.common.base.JobType
import app.dialogs.ChoiceDialog
import javax.inject.Inject
import logging.Logger
import price.di.HiltPriceFragmentBase
import price.di.PriceFragmentArgs
import app.order.draft.OrderDraft
import com.valbenex.app.R

class PriceFragment : HiltPriceFragmentBase<PriceViewModel>() {

    /**
     * Scoped to the activity, so this fragment shares one `PriceViewModel` with any other fragment
     * of the same activity, and it outlives a recreated fragment.
     */
    override val viewModel: PriceViewModel by activityViewModels()

    override val bannerLayoutRes: Int get() = bannerLayoutId
    override val subtitle: String? = null
    override val footerItem: ServiceDetailsFooterData?
        get() = serviceDetailsLazy

    /**
     * Computed once, on first access, and empty when there is no draft; later job type changes
     * retitle the screen through `updateTitle` in the quote observer instead.
     */
    override val title by lazy {
        if (args.draft != null) {
            getString(R.string.title_price, args.draft!!.jobType.apiName)
        } else ""
    }

    /**
     * Reads the draft through `fragment.args`, so it throws `NullPointerException` if the draft is
     * null when the posted call runs.
     */
    private fun logPriceView(fragment: PriceFragment) {
        fragment.bannerViewModel.loadBanner(Screen.PRICE, fragment.args.draft!!.requireAddressId(), fragment.args.draft!!.jobType.apiName)
    }

    @Inject lateinit var analytics: AnalyticsProviders
    private val args by navArgs<PriceFragmentArgs>()

    /** The order's draft, which this step reads along with its arguments. */
    private var PriceFragmentArgs.draft: OrderDraft?
        get() = orderViewModel.jobQuote
        set(value) { orderViewModel.jobQuote = value }

    private var bannerLayoutId: Int = 0
    /**
     * Assigned only inside the choice dialog's button callback and reset to null after each
     * handled button; `onStop` dismisses it if it is still set.
     */
    private var dialog: DialogInterface? = null

    /**
     * Built once; it is null without a draft, and then the footer getter returns null.
     */
    private val serviceDetailsLazy by lazy {
        if (args.draft != null) {
            ServiceDetailsFooterData("FULL SERVICE DETAILS", webUrl = args.draft!!.serviceDetailsUrl)
        } else null
    }

    override fun onStop() {
        super.onStop()
        // A failed dismiss is only logged, so stopping the fragment goes on.
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            Logger.log("dismiss dialog pricefragment: ${e.message}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything below is inside one try block, so an exception (for example a null draft
        // hitting `!!`) is logged and skips every observer registered after it.
        try {
            analytics.logEvent(OrderEvents.priceEvent(args.draft!!.jobType, args.draft!!.requireAddressString()))
            (requireBinding() as ListBindingBase).root.post {
                logPriceView(this)
            }

            viewModel.errorMessage5.observe(viewLifecycleOwner) {
                // The view model posts an empty string when a selection goes through, and no toast
                // is shown for it.
                if (it.isNotEmpty()) {
                    showFragmentToast(it, false)
                }
            }

            viewModel.quoteResult.observe(viewLifecycleOwner) {
                // Copies the job type and the three quote fields from the new result into the
                // draft before retitling.
                args.draft!!.jobType = it.jobType
                args.draft!!.addressString = it.quoteResponse.addressString
                args.draft!!.snowDepth = it.quoteResponse.snowDepth
                args.draft!!.isCustomDepth = it.quoteResponse.isCustomDepth
                updateTitle(getString(R.string.title_price, args.draft!!.jobType.apiName), null)
                // Passes the updated draft back through the setter to `orderViewModel.jobQuote`.
                args.draft = args.draft
            }

            viewModel.dialogLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    // A new dialog is shown only while no dialog interface is stored.
                    if (dialog == null) {
                        ChoiceDialog.show(requireContext(), it.errorMessage, it.availableJobTypes) { button, dialogInterface, which ->
                            this.dialog = dialogInterface

                            // Button 0 only closes, 2 also opens a web page, and 1 requests a new
                            // quote. All three call `clearDialog` and then reset the stored dialog
                            // to null.
                            when (button) {
                                0 -> {
                                    dialogInterface.dismiss();
                                    viewModel.clearDialog()
                                    this.dialog = null
                                }
                                2 -> {
                                    dialogInterface.dismiss();
                                    viewModel.clearDialog()
                                    activity?.let { WebViewActivity.start(it, "https://www.lawncare.example/property-manager-hoa-realtor-lawn-and-snow-services/") }
                                    this.dialog = null
                                }
                                1 -> {
                                    dialogInterface.dismiss();
                                    viewModel.clearDialog()
                                    // `which` is compared with each job type's display name,
                                    // ignoring case; if it matches none of the three, no quote is
                                    // requested.
                                    if (which.equals(JobType.VALBENEX.displayName, true)) {
                                        viewModel.createNewQuoteForFunnelChange(JobType.VALBENEX)
                                    }
                                    if (which.equals(JobType.SNOW_BLOWING.displayName, true)) {
                                        viewModel.createNewQuoteForFunnelChange(JobType.SNOW_BLOWING)
                                    }
                                    if (which.equals(JobType.SNOW_SHOVELING.displayName, true)) {
                                        viewModel.createNewQuoteForFunnelChange(JobType.SNOW_SHOVELING)
                                    }
                                    this.dialog = null
                                }
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            Logger.log("view setup pricefragment: ${e.message}")
        }
    }
}
