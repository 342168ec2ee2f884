/*
 * Shows one saved address's property details and lets the user delete it or open edit screens for
 * its photo, footer and header, each with a shared-element transition. onCreate sets up
 * transitions and the options menu. onViewCreated binds PropertyDetailsViewModel, loads the
 * address from the navigation arguments, sends it back to the parent as a fragment result, wires
 * click listeners and observes the view model's addressUpdated and loading values. Deletion runs
 * only after the user confirms in a dialog.
 */
package com.lorvinix.valbenex.ui.manageaddress.propertydetails

import app.analytics3.CustomEvent
import app.analytics3.EventName
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.bindingadapters.setViewTransitionName
import com.valbenex.app.R
import events.EventBus
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import app.propertydetails.PropertyDetailsArgs
import app.propertydetails.PropertyDetailsHiltBaseFragment
import app.ui.waiting.WaitingBottomSheetFragment

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-arg constructor, which the
 * fragment framework needs to re-create the fragment.
 */
@Suppress("SpellCheckingInspection")
class PropertyDetailsFragment(private val layoutRes: Int = R.layout.property_details_fragment) :
    PropertyDetailsHiltBaseFragment() {

    override val viewModel: PropertyDetailsViewModel by viewModels()
    private val args: PropertyDetailsArgs by navArgs()
    private val loadingDialog by lazy { WaitingBottomSheetFragment() }

    override val layoutId: Int get() = layoutRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When another screen opens on top, this one scales down (false) and then grows back
        // (true) on return.
        exitTransition = MaterialElevationScale(false)
        reenterTransition = MaterialElevationScale(true)
        setHasOptionsMenu(true)
        // Container transform for the shared element entering this screen
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            setDrawingViewId(com.valbenex.app.R.id.nav_host_fragment_container)
            // A transparent scrim means nothing behind the container is dimmed during the
            // transform.
            setScrimColor(ContextCompat.getColor(requireContext(), R.color.transparent))
            setFadeMode(2)
            setFitMode(0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.property_details_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the delete item is handled here; every other id falls through to the superclass.
        return if (item.itemId == com.valbenex.app.R.id.delete) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.address_delete_alert_message)
                .setMessage(R.string.address_delete_description)
                .setPositiveButton(R.string.ok) { dialog, _ -> // Respond to positive button press
                    viewModel.delete()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .show()
            // Returns true as soon as the dialog is shown, before the user answers, so the click
            // counts as consumed.
            true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        viewModel.setAddress(args.addressId, args.address)
        // The result goes under "selected_address" on each view creation, including after the view
        // is re-created.
        parentFragmentManager.setFragmentResult(
            "selected_address",
            bundleOf("selected_address" to args.address)
        )
        binding.imageView.setOnClickListener {
            // The photo screen opens only once an address is shown. The tapped view is the
            // shared element.
            viewModel.getAddress()?.let { address ->
                findNavController().navigate(
                    PropertyDetailsDirections.toUpdateAddressPhoto(address), FragmentNavigatorExtras(
                        it to it.transitionName
                    )
                )
            }
        }
        // The FragmentNavigatorExtras below pair each include's root with these names, so both
        // edit buttons depend on these calls running first.
        binding.footerInclude.rootView.setViewTransitionName("tranform_lawn_details")
        binding.headerInclude.rootView.setViewTransitionName("tranform_drive_details")
        binding.footerInclude.editButton.setOnClickListener {
            // Unlike the photo click, this passes getAddress() through even when it is null.
            findNavController().navigate(
                PropertyDetailsDirections.toPridaLor(
                    address = viewModel.getAddress()
                ), FragmentNavigatorExtras(
                    binding.footerInclude.rootView to binding.footerInclude.rootView.transitionName
                )
            )
        }
        binding.headerInclude.editButton.setOnClickListener {
            findNavController().navigate(
                PropertyDetailsDirections.toNorriVo(
                    address = viewModel.getAddress()
                ), FragmentNavigatorExtras(
                    binding.headerInclude.rootView to binding.headerInclude.rootView.transitionName
                )
            )
        }
        // On true, the enter transition is cleared and "is_new_address_added" is written into the
        // previous back stack entry's saved state, if such an entry exists, for that screen to
        // read.
        viewModel.addressUpdated.observe(viewLifecycleOwner) {
            if (it) {
                sharedElementEnterTransition = null
                findNavController().previousBackStackEntry?.savedStateHandle?.set("is_new_address_added", it)
            }
        }
        // For a new address the flag is set directly, so the observer above reports it back
        // without any edit.
        if (args.isNewAddress) {
            viewModel.addressUpdated.value = true
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // Any exception from showing or dismissing the sheet goes to timber.log.Timber.d instead of
            // propagating.
            try {
                if (it) {
                    // The lazy sheet is one instance reused for every loading cycle; showNow adds
                    // it right away.
                    loadingDialog.showNow(childFragmentManager, "LoadingBottomSheet")
                } else if (loadingDialog.isAdded) {
                    // The isAdded check skips dismissing a sheet that was never shown.
                    loadingDialog.dismiss()
                }
            } catch (e: Exception) {
                timber.log.Timber.d(e)
            }
        }
        // The analytics event fires on every view creation, not only the first.
        EventBus.publish(CustomEvent(EventName.EVENT_ADDRESS_PROPERTY_DETAILS))
    }
}
