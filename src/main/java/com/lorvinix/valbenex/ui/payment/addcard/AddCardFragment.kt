/*
 * Lets the user add a payment card by typing it or by scanning it with the card.io camera
 * activity, and returns the saved card to the previous screen. The fragment reads the input fields
 * and forwards them to AddCardViewModel. It then reacts to three LiveData streams from that model:
 * loading shows or hides a bottom sheet, errorMessage shows a snackbar, and state navigates back
 * once a card is added. A scan result only fills the card number field, so the user still submits
 * by hand.
 */
package com.lorvinix.valbenex.ui.payment.addcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding2.AddCardBinding
import app.addcard.hilt.AddCardFragmentArgs
import app.addcard.hilt.HiltAddCardFragment
import app.analytics5.AnalyticsProviders
import app.analytics5.PaymentsEvents
import com.valbenex.app.R
import app.ui.waiting.WaitingBottomSheetFragment
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard
import javax.inject.Inject
import com.google.android.material.transition.MaterialContainerTransform as ContainerTransform
import logging.Logger
import snackbar.SnackbarUtils
import snackbar.showErrorSnackbar
import utils.KeyboardHelper

class AddCardFragment(override val layoutId: Int = R.layout.fragment_add_card) :
    HiltAddCardFragment<AddCardViewModel, AddCardBinding>() {
    private val navArgs: AddCardFragmentArgs by navArgs()
    private val addCardViewModel: AddCardViewModel by viewModels()
    @Inject
    lateinit var analytics: AnalyticsProviders

    companion object {}

    override val viewModel: AddCardViewModel get() = addCardViewModel

    /**
     * Registered as a property initializer, so it is in place before the fragment reaches STARTED,
     * which the Activity Result API requires; the callback can fire again after the fragment is
     * recreated.
     */
    private val cardScanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCardScanResult(it)
        }

    /**
     * A single lazily built sheet is reused for every loading cycle, so showing and dismissing
     * always act on the same instance.
     */
    private val loadingSheet: WaitingBottomSheetFragment by lazy {
        val loadingMessage = "Please wait..."
        val bundle = Bundle().apply { putString("message", loadingMessage) }
        WaitingBottomSheetFragment().apply { arguments = bundle }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The container transform is only set up when the navigation argument asks for it;
        // otherwise the default fragment transition applies.
        if (navArgs.shouldAnimate) {
            sharedElementEnterTransition = ContainerTransform().apply {
                setDrawingViewId(R.id.container_transform_transition_group_id)
                setScrimColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.appPrimaryColor
                    )
                )
                setFadeMode(2)
                setFitMode(0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.track(PaymentsEvents.manualEvent())
        binding.viewModel = addCardViewModel

        // Dismiss runs only when the sheet is attached, so a false value before any true is
        // ignored; any exception from show or dismiss is logged instead of crashing the screen.
        addCardViewModel.loading.observe(viewLifecycleOwner) {
            try {
                if (it)
                    loadingSheet.show(childFragmentManager, "LoadingBottomSheet")
                else if (loadingSheet.isAdded) {
                    loadingSheet.dismiss()
                }
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }

        // A null message is skipped, so clearing the error produces no snackbar.
        addCardViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            message?.let { requireView().showErrorSnackbar(it) }
        }

        binding.cancelButton.setOnClickListener {
            onScanCardClicked(it)
        }
        binding.payButton.setOnClickListener {
            onSubmitClicked(it)
        }
        addCardViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is AddCardState.CardAdded -> {
                    // Hand the new card back to the previous screen
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "NEW_CARD_ADDED",
                        it.card
                    )
                    findNavController().navigateUp()
                }
                else -> {}
            }
        }
    }

    /**
     * Launches the scan through the launcher registered at construction; the result arrives in
     * onCardScanResult.
     */
    private fun onScanCardClicked(view: View) {
        analytics.track(PaymentsEvents.manualScanNewCardEvent())
        val intent = Intent(requireContext(), CardIOActivity::class.java)
        cardScanLauncher.launch(intent)
    }

    private fun onSubmitClicked(view: View) {
        val card = binding.cardInput.cardParams
        // When cardParams is null, nothing reaches the view model and only a log line is written,
        // so the user sees no feedback.
        if (card != null) {
            analytics.track(PaymentsEvents.manualSubmitNewCardEvent())
            KeyboardHelper.hideKeyboard(binding.nameInput)
            addCardViewModel.onClickOfAddCard(
                params = card,
                isPrimary = binding.saveCheckBox.isChecked,
                name = binding.nameInput.text.toString()
            )
        } else {
            Logger.log("Brightlane add card fail")
        }
    }

    private fun onCardScanResult(result: ActivityResult) {
        val data = result.data
        // All three checks must pass; a cancelled scan, missing data or missing extra falls
        // through to the failure snackbar.
        if (result.resultCode == Activity.RESULT_OK && data != null && data.hasExtra("io.card.payment.scanResult")
        ) {
            val scanResult = data.getParcelableExtra<CreditCard>("io.card.payment.scanResult")
            // Only the number is copied; a null parcel passes null to setCardNumber.
            binding.cardInput.setCardNumber(scanResult?.cardNumber)
            analytics.track(PaymentsEvents.manualScanSuccessEvent())
        } else {
            // The view can already be gone when the result arrives, so the snackbar is skipped in
            // that case.
            view?.let {
                SnackbarUtils.show(
                    it,
                    getString(R.string.payment_text_card_scan_failed_please_try_later)
                )
            }
        }
    }
}
