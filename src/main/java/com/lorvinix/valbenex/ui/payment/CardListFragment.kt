/*
 * Shows the user's saved cards in a list fed by the view model's cards data, loading them once the
 * fragment is started and again whenever the button is tapped. In CHOOSE mode, a tapped card, or a
 * card that comes back from the add-card screen, is written into the previous back stack entry's
 * saved state, and the fragment then navigates up. In the same mode, deleting a card sets
 * "refresh_required" there instead. The view model's loading flag shows or hides a bottom sheet,
 * and its error events open a dialog that offers support chat.
 */
package com.lorvinix.valbenex.ui.payment

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.navArgs

import com.valbenex.app.payments.displaycards.model.Card


import app.binding2.CardListBinding2 as CardListBinding

import io.intercom.android.sdk.Intercom

import javax.inject.Inject

import com.google.android.material.transition.MaterialContainerTransform as ContainerTransform
import com.google.android.material.transition.MaterialElevationScale as ContainerTransformAnimation

import com.valbenex.app.R

import app.payment.di.CardListFragmentArgs
import app.payment.di.PaymentHiltBindingFragment

import app.analytics5.AnalyticsProviders
import app.analytics5.PaymentsEvents

import adapter.ItemListAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.FlexibleAdapter

import app.ui.waiting.WaitingBottomSheetFragment

import logging.Logger

/**
 * Lists the saved cards held by [CardListViewModel].
 *
 * The layout is provided using [layoutRes].
 *
 * [CardListMode.CHOOSE] can be used to choose a card.
 */
class CardListFragment(private val layoutRes: Int = R.layout.fragment_card_list) :
    PaymentHiltBindingFragment<CardListViewModel, CardListBinding>(),
    FlexibleAdapter.OnItemClickListener {

    @Inject
    lateinit var analytics: AnalyticsProviders

    /**
     * Built once per fragment instance and then reused, so every later show and dismiss acts on
     * this same sheet.
     */
    private val loadingSheet by lazy {
        val loadingSheet = WaitingBottomSheetFragment()
        val bundle =
            Bundle()
        bundle.putString("message", "Please wait...")
        loadingSheet.arguments = bundle
        loadingSheet
    }

    override val viewModel: CardListViewModel by viewModels()
    private val args: CardListFragmentArgs by navArgs()

    /**
     * Started from the constructor, the block waits until the fragment's lifecycle reaches STARTED
     * before it calls load().
     */
    init {
        // Reload the cards each time the fragment is started
        lifecycleScope.launchWhenStarted {
            viewModel.load()
        }
    }

    private val adapter by lazy {
        // Item clicks are routed to onItemClick, which maps the clicked position into
        // viewModel.cards.
        ItemListAdapter<AbstractFlexibleItem<*>>(null, true).apply {
            itemClickListener = this@CardListFragment
        }
    }

    override val layoutId: Int get() = layoutRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container transform is used only when picking a card, so NORMAL mode keeps the
        // default enter transition.
        if (args.mode == CardListMode.CHOOSE) {
            // Shared element transition for the container when opened to choose a card
            sharedElementEnterTransition = ContainerTransform().apply {
                setDrawingViewId(R.id.container)
                setScrimColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color
                            .primary
                    )
                )
                setFadeMode(2)
                setFitMode(0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.track(PaymentsEvents.paymentsEvent())

        binding.viewModel = viewModel
        binding.list.adapter = adapter

        viewModel.cards.observe(viewLifecycleOwner) {
            // A null value becomes an empty list, and toList gives the adapter its own list
            // object.
            adapter.submitList(it.orEmpty().toList())
        }

        binding.button.setOnClickListener {
            viewModel.load()
        }

        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is CardListEvent.ShowError -> {
                    AlertDialog.Builder(requireContext())
                        .apply {
                            setTitle(getString(R.string.generic_error))
                            setMessage(it.message)
                            setPositiveButton("Contact Support") { dialog, _ ->
                                // Show Intercom Messenger
                                Intercom.client().displayMessenger()
                                dialog.cancel()
                            }
                            setNegativeButton(android.R.string.cancel) { dialog, _ ->
                                dialog.cancel()
                            }
                            show()
                        }
                }

                is CardListEvent.CardDeleted -> {
                    // Only CHOOSE mode tells the previous screen to refresh after a deletion, and
                    // NORMAL mode writes nothing.
                    if (args.mode == CardListMode.CHOOSE) {
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("refresh_required", true)
                    }
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            // Any exception thrown while showing or dismissing the sheet is logged through
            // Logger.d and goes no further.
            try {
                if (it) {
                    loadingSheet.show(childFragmentManager, "LoadingBottomSheet")
                } else {
                    // Dismissing only an added sheet makes a false value that arrives before any
                    // true do nothing.
                    if (loadingSheet.isAdded) {
                        loadingSheet.dismiss()
                    }
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }

        binding.fab.setOnClickListener {
            analytics.track(PaymentsEvents.addNewCardEvent())
            // These are set just before navigating, so this screen scales out and back in around
            // the container transform to the add-card screen.
            exitTransition = ContainerTransformAnimation(false)
            reenterTransition = ContainerTransformAnimation(true)
            // The fab is paired with its own transitionName, which the destination's shared
            // element has to match.
            val extras = FragmentNavigatorExtras(it to it.transitionName)
            val action =
                CardListFragmentDirections.actionToAddCardFragment()
            findNavController().navigate(action, extras)
        }

        // when it is opened for result and user added the card then return card on go back.
        val card: Card? =
            findNavController().currentBackStackEntry?.savedStateHandle?.get("NEW_CARD_ADDED")
        // The key is removed before the card is used, so a later view re-creation does not handle
        // the same card a second time.
        if (card != null) {
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<Card>("NEW_CARD_ADDED")
            // In CHOOSE mode this writes the card back and navigates up, and addCard still runs in
            // both modes.
            returnSelectedCard(card)

            viewModel.addCard(card)
        }
    }

    private fun returnSelectedCard(card: Card) {
        if (args.mode == CardListMode.CHOOSE) {
            // If we must return a card (CHOOSE mode) and we have one, set it in the savedStateHandle
            findNavController().previousBackStackEntry?.savedStateHandle?.set("refresh_required", false)
            findNavController().previousBackStackEntry?.savedStateHandle?.set("Selected_card", card)
            findNavController().navigateUp()
        }
    }

    /**
     * The position indexes viewModel.cards directly, so the adapter's item order has to match that
     * list. Returning true reports the click as handled even when no list has loaded.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {
        viewModel.cards.value?.get(position)?.let {
            returnSelectedCard(it.userCard)
        }
        return true
    }

    companion object
}
