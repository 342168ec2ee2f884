/*
 * Shows the photo screen for one address. When its view is created it binds the view model and
 * hands it the address from the navigation arguments. It then waits for a picked file path from
 * the parent fragment manager, which starts an upload. While the upload runs, the add-photo button
 * switches between progress colours and its normal label, following the view model's loading flag.
 */
package com.lorvinix.valbenex.ui.manageaddress.updateaddress

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding2.UpdateAddressPhotoBinding
import app.bindingadapters.setButtonText
import app.bindingadapters.showProgressColors
import com.valbenex.app.R
import app.updateaddress.injection.UpdateAddressFragmentBase
import app.updateaddress.injection.UpdateAddressPhotoFragmentArgs
import com.google.android.material.transition.MaterialContainerTransform as ContainerTransform

class UpdateAddressPhotoFragment(override val layoutId: Int = R.layout.update_address_photo) :
    UpdateAddressFragmentBase<UpdateAddressPhotoViewModel, UpdateAddressPhotoBinding>() {

    override val viewModel: UpdateAddressPhotoViewModel by viewModels()
    private val args: UpdateAddressPhotoFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The entry animation is a container transform drawn inside the navigation host view, with
        // a scrim in the secondary-variant colour.
        sharedElementEnterTransition = ContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            scrimColor = ContextCompat.getColor(requireContext(), R.color.colorSecondaryVariant)
            fadeMode = 2
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // This must run before any photo result is handled, because the view model reads the
        // stored address back when an upload succeeds.
        viewModel.setAddress(args.address)

        // The picked photo's file path arrives under this key.
        parentFragmentManager.setFragmentResultListener(
            "contentFilePath",
            viewLifecycleOwner
        ) { _, result ->
            val data = result.getString("contentFilePath") ?: return@setFragmentResultListener
            // The id comes from the navigation arguments, not the view model, and onPhotoSelected
            // quietly drops a null id or path.
            viewModel.onPhotoSelected(args.address.id, data)
        }

        // The observer is tied to the view lifecycle, so the button is not touched after the view
        // is destroyed.
        viewModel.loading.observe(viewLifecycleOwner, AddButtonVisibilityObserver())
    }

    private inner class AddButtonVisibilityObserver : (Boolean) -> Unit {
        override fun invoke(loading: Boolean) {
            updateAddPhotoButton(loading)
        }

        /**
         * The argument named visible actually carries the loading flag: true shows progress
         * colours, false puts back the add-photo text.
         */
        private fun updateAddPhotoButton(visible: Boolean) {
            if (visible) {
                binding.buttonAddNewPhoto.showProgressColors()
            } else {
                binding.buttonAddNewPhoto.setButtonText(R.string.string_add_photo)
            }
        }
    }

}
