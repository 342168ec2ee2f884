/*
 * Runs the address step of the order flow. It reads the current job quote from the activity-scoped
 * OrderViewModel, logs analytics, binds AddressViewModel and restores its address from that quote.
 * It then listens for a selected address coming back from the address list screen. Observers on
 * AddressViewModel load banners, switch the next button between progress and text, and show a
 * choice dialog that can change the job type or open a web page. All setup sits in one try block,
 * so a null quote or any other exception stops the remaining wiring and is only logged.
 */
package com.lorvinix.valbenex.ui.order.address

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import address2.AddressBaseFragment
import app.analytics5.AnalyticsProviders
import app.analytics5.OrderEvents
import app.analytics5.QuestionEvents
import app.bannerview.Screen
import app.binding2.AddressBinding
import app.bindingadapters.setButtonText
import app.bindingadapters.showProgressColors
import app.dialogs.ChoiceDialog
import app.extensions.showFragmentToast
import com.valbenex.app.R
import app.media2.TextFormatter
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.lorvinix.valbenex.ui.bannerview.BannerViewViewModel
import com.lorvinix.valbenex.ui.order.OrderViewModel
import com.valbenex.app.webview.view.WebViewActivity
import com.valbenex.common.base.JobType
import webview.hilt.WebViewArgs
import javax.inject.Inject

class AddressFragment(override val layoutId:Int = R.layout.fragment_address) : AddressBaseFragment<AddressViewModel, AddressBinding>() {
    @Inject lateinit var analytics: AnalyticsProviders

    /**
     * The three view models are scoped to the host activity, so they are shared with other
     * fragments of the same activity and keep their state across this fragment's view recreation.
     */
    private val orderViewModel: OrderViewModel by activityViewModels()

    override val viewModel: AddressViewModel by activityViewModels()

    private val bannerViewModel: BannerViewViewModel by activityViewModels()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        try{
            // The `!!` throws when no quote is set. The catch at the end absorbs this, leaving the
            // screen without listeners.
            val quote = orderViewModel.jobQuote!!
            analytics.logEvent(
                OrderEvents.addressEvent(
                    jobType = quote.jobType,
                    quoteId = quote.addressString
                ))

            binding.viewModel = viewModel

            viewModel.restoreAddress(orderViewModel.jobQuote!!)
            binding.primaryButton.setOnClickListener {
                findNavController().navigate(
                    AddressFragmentDirections.toAddressList(true)
                )
            }

            // The same string serves as the result request key and as the bundle key. The sender
            // must put the AddressResponse under this exact key.
            val key = "selected_address"
            // Tying the listener to viewLifecycleOwner removes it when the view is destroyed.
            // Callback bodies run after onViewCreated returns, so the try block does not cover
            // them.
            parentFragmentManager.setFragmentResultListener(key, viewLifecycleOwner) { _, bundle ->
                val selectedAddress = bundle.getParcelable<AddressResponse>(
                    key
                )
                // A result without a parcelable address is ignored.
                selectedAddress?.let {
                    viewModel.setAddress(it)
                }
            }
            // LiveData delivers its current value to each new observer. A recreated view therefore
            // logs the event and loads the banner again for an address already set.
            viewModel.getAddress().observe(viewLifecycleOwner, Observer {
                // prevent run on NULL  fetch banners
                if (it != null){
                    analytics.logEvent(
                        QuestionEvents.addressEvent(
                            jobType = orderViewModel.jobQuote!!.jobType,
                            address = it.addressString
                        )
                    )
                    // Posting defers the banner request to the view's message queue, after the
                    // current frame's work.
                    binding.root.post {
                        bannerViewModel.loadBanner(Screen.ADDRESS,it.id, orderViewModel.jobQuote!!.jobType.apiName, )
                    }
                }
            })
            binding.buttonNext.setOnClickListener {
                viewModel.onNextClicked(orderViewModel.jobQuote!!)
            }
            viewModel.loading.observe(viewLifecycleOwner, Observer {
                // Any true value shows the progress style, and false restores the "next" label.
                if(it!!)
                    binding.buttonNext.showProgressColors()
                else
                    binding.buttonNext.setButtonText(R.string.next)
            })
            viewModel.dialogLiveData.observe(viewLifecycleOwner) { error ->
                error?.let {
                    ChoiceDialog.show(
                        context       = requireContext(),
                        message       = it.errorMessage,
                        buttonNames   = it.availableJobTypes
                    ) { index, dialog, buttonName ->
                        when (index) {
                            // Index 0 only closes the dialog and clears the pending error, so it
                            // is not shown again.
                            0 -> {
                                dialog.dismiss()
                                viewModel.clearDialog()
                            }
                            // Index 1 compares the tapped button name case-insensitively against
                            // each job type's display name. A name matching none of them changes
                            // nothing beyond closing the dialog.
                            1 -> {
                                dialog.dismiss()
                                viewModel.clearDialog()
                                if (buttonName.equals(JobType.VALBENEX.displayName,       ignoreCase = true)) {
                                    orderViewModel.setJobType(JobType.VALBENEX)
                                    showFragmentToast("${JobType.VALBENEX.displayName} service selected")
                                }
                                if (buttonName.equals(JobType.SNOW_BLOWING.displayName, ignoreCase = true)) {
                                    orderViewModel.setJobType(JobType.SNOW_BLOWING)
                                    showFragmentToast("${JobType.SNOW_BLOWING.displayName} service selected")
                                }
                                if (buttonName.equals(JobType.SNOW_SHOVELING.displayName, ignoreCase = true)) {
                                    orderViewModel.setJobType(JobType.SNOW_SHOVELING)
                                    showFragmentToast("${JobType.SNOW_SHOVELING.displayName} service selected")
                                }
                            }
                            // Index 2 opens an external page in WebViewActivity, but only while
                            // the fragment is attached to an activity.
                            2 -> {
                                dialog.dismiss()
                                viewModel.clearDialog()
                                activity?.let { activity ->
                                    WebViewActivity.start(activity, "https://www.company.example/property-manager-hoa-realtor-lawn-and-snow-services/")
                                }
                            }
                        }
                    }

                }

            }
            binding.addressPanel.fullServiceDetailsButton.text = TextFormatter.format("FULL SERVICE DETAILS")
            binding.addressPanel.fullServiceDetailsButton.setOnClickListener {
                // Reads serviceDetailsUrl when tapped, not at setup, so it uses the quote as it is
                // at that moment.
                findNavController().navigate(
                    R.id.app_webview,
                    WebViewArgs(
                        orderViewModel.jobQuote!!.serviceDetailsUrl,
                        getString(R.string.full_service_details)
                    ).toBundle()
                )
            }
            // Progress is step out of durationDays. For example, a step of 2 with a duration of 5
            // fills two fifths of the bar.
            binding.progressBar.max = orderViewModel.jobQuote!!.durationDays
            binding.progressBar.progress = orderViewModel.jobQuote!!.step
            viewModel.restoreAddress(orderViewModel.jobQuote!!)


        }catch(e:Exception){
            // Failures are only logged. The user sees whatever part of the screen was wired before
            // the exception.
            Log.e("AddressFragment", "Address screen setup failed", e)
        }
    }
}
