/*
 * Shows the checkout for the quote held on the activity-scoped OrderViewModel. The quote is handed
 * to this screen's view model, which loads the cards and the summary for args.id. The view model's
 * LiveData then fill the item list, switch the place-order button between its progress and label
 * states, and raise the photo-upload notice. A card picked or added on another screen comes back
 * through this back-stack entry's saved state, and each coupon or gift-code dialog reloads the
 * summary when it completes.
 */
package com.lorvinix.valbenex.ui.order.checkoutsummary

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.CheckOutSummaryFragmentBinding
import app.bindingadapters.setButtonText
import app.bindingadapters.showProgressColors
import app.jobs.ui.CheckOutSummaryFragmentArgs
import app.jobs.ui.CheckOutSummaryHiltFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorvinix.valbenex.ui.order.OrderViewModel
import com.valbenex.app.R
import com.valbenex.app.payments.displaycards.model.Card
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import giftcard.RedeemGiftCardDialog
import ui.coupon.CouponCodeDialog

/**
 * The snow order's checkout: the quote's rows (add-ons and the coupon can be removed), the total,
 * the card that pays, a coupon and a gift code, then placing the order. Without a card, placing
 * the order opens the add-card screen; the card row opens the card list to choose another.
 */
class CheckOutSummaryFragment : CheckOutSummaryHiltFragment<CheckOutSummaryViewModel, CheckOutSummaryFragmentBinding>() {

    override val layoutId: Int get() = R.layout.fragment_check_out_summary

    override val viewModel: CheckOutSummaryViewModel by viewModels()

    private val orderViewModel: OrderViewModel by activityViewModels()

    private val args: CheckOutSummaryFragmentArgs by navArgs()

    private val adapter by lazy { FlexibleAdapter<AbstractFlexibleItem<*>>(null) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The quote must already be set on the activity-scoped OrderViewModel, because the !!
        // throws NullPointerException when it is null.
        val jobQuote = orderViewModel.jobQuote!!
        viewModel.jobQuote = jobQuote
        binding.setViewModel(viewModel)
        binding.deliveryText.text = args.addressString
        binding.totalText.text = args.scheduleTime
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsList.adapter = adapter
        // The observer is tied to viewLifecycleOwner, so list updates stop when the view is
        // destroyed. Each emission replaces the adapter's whole data set.
        viewModel.items.observe(viewLifecycleOwner) { adapter.updateDataSet(it) }

        binding.editAddressButton.setOnClickListener {
            // On an applied coupon, the code is written into the quote and the summary is reloaded
            // for the same id.
            CouponCodeDialog(args.id) { coupon ->
                jobQuote.customTime = coupon.getCouponCode()
                viewModel.loadCheckoutSummary(args.id)
            }.show(childFragmentManager, "couponDialog")
        }
        binding.cancelButton.setOnClickListener {
            RedeemGiftCardDialog { viewModel.loadCheckoutSummary(args.id) }.show(childFragmentManager, "giftCardDialog")
        }
        // Pressing this button only reloads the summary, with no dialog.
        binding.editPaymentButton.setOnClickListener { viewModel.loadCheckoutSummary(args.id) }
        binding.paymentCard.setOnClickListener {
            findNavController().navigate(CheckoutSummaryFragmentDirections.toCardList())
        }
        binding.applyButton.setOnClickListener {
            // Without a selected card the order is not placed, and the add-card screen opens
            // instead.
            if (viewModel.hasSelectedCard()) viewModel.onNextClicked()
            else findNavController().navigate(CheckoutSummaryFragmentDirections.toAddCard())
        }
        // While placingOrder is true the button shows progress colours. On false, the place-order
        // label comes back.
        viewModel.placingOrder.observe(viewLifecycleOwner) {
            if (it) binding.applyButton.showProgressColors() else binding.applyButton.setButtonText(R.string.checkout_place_order)
        }
        // The order is placed but its photos did not reach the job: say so, then show the success.
        viewModel.uploadErrorEvent.observe(viewLifecycleOwner) { action ->
            if (action is CheckoutSummaryAction.Success) {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.checkout_photos_not_uploaded)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        // The dialog can't be cancelled, so this OK is the only way on to the
                        // order details.
                        viewModel.navigateToOrderDetails(action.jobId, action.details)
                    }.show()
            }
        }

        // A card chosen in the card list, or added on the add-card screen, pays for the order.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            handle.getLiveData<Card>("Selected_card").observe(viewLifecycleOwner) { viewModel.selectCard(it) }
            handle.getLiveData<Card>("NEW_CARD_ADDED").observe(viewLifecycleOwner) { viewModel.selectCard(it) }
            // Only a true value reloads the cards, and false is ignored.
            handle.getLiveData<Boolean>("refresh_required").observe(viewLifecycleOwner) { if (it) viewModel.loadCards() }
        }
        // The view model is fragment-scoped and outlives the view. When the view comes back with a
        // card already selected, the cards are not fetched again.
        if (viewModel.selectedCard.value == null) viewModel.loadCards()
        // The summary is reloaded every time the view is created.
        viewModel.loadCheckoutSummary(args.id)

        // For example, durationDays 5 with step 3 shows the bar three fifths full.
        binding.progressIndicator.max = jobQuote.durationDays
        binding.progressIndicator.progress = jobQuote.step
    }
}
