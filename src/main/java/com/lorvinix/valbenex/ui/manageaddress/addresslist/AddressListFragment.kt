/*
 * Shows the user's saved addresses and handles taps on them and the add-address flow. The view
 * model loads the list once the fragment starts, and loads it again when the add screen reports a
 * new address through this back stack entry's saved state. Tapping an item either hands the
 * address back to the caller, when navArgs.isPickingMode is set, or opens its details with a
 * shared-element transition. The save button opens the Places autocomplete screen with request
 * code 1, and onActivityResult either navigates to the add screen with the picked place or sets
 * the view model's error message.
 */
package com.lorvinix.valbenex.ui.manageaddress.addresslist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.lorvinix.valbenex.ui.manageaddress.ManageAddressActivity
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import app.ui.adapteritems.AddressItem
import app.analytics3.BaseEvent
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.navigation.args.AddressListFragmentArgs
import com.valbenex.common.base.BaseFragment2
import app.binding2.AddressListBinding
import decoration.DividerBuilder
import events.EventBus
import logging.Logger
import com.google.android.material.transition.MaterialElevationScale
import app.bindingadapters.PlaceAddressParser
import eu.davidea.flexibleadapter.FlexibleAdapter
import adapter.ItemListAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import app.generated.MixedIds
import app.media2.postponeEnterUntilDrawn

@AndroidEntryPoint(BaseFragment2::class)
@Instrumented
class AddressListFragment(
    private val layoutResId: Int = MixedIds.fragment_address_list
): Hilt_AddressListFragment<AddressListViewModel, AddressListBinding>(), FlexibleAdapter.OnItemClickListener {

    /**
     * isPickingMode decides whether a tap returns the address to the caller or opens its details.
     */
    private val navArgs: AddressListFragmentArgs by navArgs()

    override val viewModel: AddressListViewModel by viewModels()
    override val layoutId: Int
        get() = layoutResId

    /**
     * Built on first access in onViewCreated and kept for the fragment's lifetime, with this
     * fragment registered as the listener so taps reach onItemClick.
     */
    private val adapter: FlexibleAdapter<AbstractFlexibleItem<*>> by lazy {
        ItemListAdapter<AbstractFlexibleItem<*>>(null, true).apply {
            itemClickListener = this@AddressListFragment
        }
    }

    init {
        // launchWhenStarted suspends until the lifecycle reaches STARTED, so the first load runs
        // once the fragment is started rather than at construction.
        lifecycleScope.launchWhenStarted {
            viewModel.loadAllAddress()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Code 1 matches the startActivityForResult call in the save button handler. Other
            // codes fall through to super.
            1 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.let {
                            val place = Autocomplete.getPlaceFromIntent(it)
                            val addressParser = PlaceAddressParser(place)
                            // Only a place with both a zip and an id goes on to the add screen.
                            // Anything vaguer leaves the user on this list with an error message.
                            if (addressParser.isZipAndIdPresent()) {
                                findNavController().navigate(
                                    AddressListFragmentDirections.toAddAddress(address = null,
                                        place = addressParser.place))
                            } else {
                                viewModel.errorMessage.value = "Be more specific while inputting address"
                            }
                        }
                    }

                    // On error, the status message carried in the intent becomes the error text.
                    // Any other result code, such as a cancel, does nothing.
                    AutocompleteActivity.RESULT_ERROR -> {
                        data?.let {
                            val status = Autocomplete.getStatusFromIntent(it)
                            viewModel.errorMessage.value = status.statusMessage
                        }

                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        binding.addressList.adapter = adapter
        binding.addressList.addItemDecoration(
            DividerBuilder(requireContext())
                .showLastDivider(true)
                .build(MixedIds.padding_extra_small)
        )

        binding.addButton.setOnClickListener {
            viewModel.loadAllAddress()
        }

        binding.saveButton.setOnClickListener {
            EventBus.publish(BaseEvent(EventName.EVENT_ADD_ADDRESS))
            try {
                // The returned Place holds only the fields requested here.
                val fields = listOf(
                    Place.Field.ID,
                    Place.Field.DISPLAY_NAME,
                    Place.Field.LOCATION,
                    Place.Field.FORMATTED_ADDRESS,
                    Place.Field.ADDRESS_COMPONENTS
                )
                // Suggestions are limited to the US.
                val intent = Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields
                )
                    .setCountry("US")
                    .build(requireContext())
                startActivityForResult(intent, 1)
            } catch (e: GooglePlayServicesRepairableException) {
                // Play services failures are only logged, so the autocomplete screen simply does
                // not open.
                Logger.logError(e)
            } catch (e: GooglePlayServicesNotAvailableException) {
                Logger.logError(e)
            }
        }

        // Another screen sets this flag on the current entry's saved state. A null value is
        // ignored.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("is_new_address_added")?.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            if (it) {
                // The flag is removed before reloading because LiveData keeps its last value, and
                // a later observer, for example after the view is recreated, would otherwise
                // reload again.
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("is_new_address_added")
                viewModel.loadAllAddress()
            }
        }

        EventBus.publish(CustomEvent(EventName.EVENT_ADDRESS_MANAGE_PROPERTIES))
        // Holds the enter transition until the list is drawn, so the shared element coming back
        // from details has a target view.
        postponeEnterUntilDrawn(binding.addressList)
    }



    override fun onItemClick(view: View, position: Int): Boolean {
        // The adapter position is used directly as an index into viewModel.addresses, so both must
        // hold items in the same order. A null entry or a non-AddressItem leads to no action.
        viewModel.addresses[position]?.let {


            val data = (it as? AddressItem)?.address
            data?.let {
                if (navArgs.isPickingMode) {
                    getActivity()?.let {
                        // When hosted directly by ManageAddressActivity, the address goes back as
                        // that activity's result and the activity closes.
                        if (getActivity() is ManageAddressActivity) {

                            Intent().apply {
                                putExtra("address", data)
                            }.also { intent ->
                                it.setResult(Activity.RESULT_OK,intent)
                                it.finish()
                            }

                        } else {

                            // The same "selected_address" string is both the result key and the
                            // bundle key, so the listening fragment must use it for both.
                            parentFragmentManager.setFragmentResult("selected_address", bundleOf("selected_address" to data))
                            findNavController().navigateUp()

                        }
                    }

                } else {

                    // These transitions are set before navigating, so this list scales out when
                    // details open and scales back in on return.
                    exitTransition = MaterialElevationScale(false)
                    reenterTransition = MaterialElevationScale(true)
                    // The tapped row is paired with the "container_property_details" transition
                    // name for the shared-element animation.
                    val extras = FragmentNavigatorExtras(
                        view to "container_property_details"
                    )

                    findNavController().navigate(
                        AddressListFragmentDirections.toAddressDetails(
                            address = data,
                            addressId = null,
                            finishFlow = false
                        ),
                        extras
                    )

                }

            }

        }

        // Returns true for every tap, including ones where nothing happened.
        return true
    }

}
