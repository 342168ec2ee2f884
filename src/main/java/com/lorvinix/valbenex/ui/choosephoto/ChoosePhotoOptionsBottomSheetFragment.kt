/*
 * Lets the user pick a photo from the camera or the gallery and hands the saved file's path back
 * to the parent fragment manager under CONTENT_FILE_PATH, then closes itself with navigateUp. A
 * button click records the chosen source in cameraSelected and calls startPhotoSelection. That
 * method either asks for the camera permission or starts one of the two result launchers. When the
 * permission is granted, the callback runs startPhotoSelection again, which reads the same flag.
 * The older onActivityResult path hands back a file path the same way, taking it from the intent
 * extras.
 */
package com.lorvinix.valbenex.ui.choosephoto

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valbenex.common.base.BaseFragment
import app.media.PickImagesContract
import app.binding2.ChoosePhotoBinding
import logging.Logger
import app.media2.handleBitmapFromCamera
import app.media2.handleUriFromGallery
import navargs.ActivityCompletedJobDetailsBinding
import permissions.PermissionHelper
import app.intent.IntentExtras
import pub.devrel.easypermissions.AppSettingsDialog
import com.valbenex.app.R

class ChoosePhotoOptionsBottomSheetFragment(override val layoutId: Int = R.layout.new_fragment_bottom_sheet_choose_photo) :
    BaseFragment<ChoosePhotoViewModel, ChoosePhotoBinding>(),
    PermissionHelper.PermissionCallbacks {

    private val choosePhotoViewModel: ChoosePhotoViewModel by viewModels()
    val navArgs by navArgs<ActivityCompletedJobDetailsBinding>()

    /**
     * This flag is written by the button listeners and read again after a permission prompt, so a
     * grant resumes the source the user picked.
     */
    private var cameraSelected = false

    override val viewModel: ChoosePhotoViewModel get() = choosePhotoViewModel

    /**
     * The launcher is registered as a property initializer because the Activity Result API needs
     * registration before the fragment reaches STARTED.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val extras = result.data?.extras;

                // Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a thumbnail Bitmap under
                // "data", and the safe cast below gives null if the extra is missing or is some
                // other type.
                val data = extras?.get("data");
                // The callback gets the path of the stored file, posts it to the parent and then
                // closes this sheet.
                handleBitmapFromCamera(
                    data as? Bitmap,
                    navArgs.isEnabled
                ) { filePath ->
                    parentFragmentManager.setFragmentResult(
                        CONTENT_FILE_PATH,
                        bundleOf(CONTENT_FILE_PATH to filePath)
                    );
                    findNavController().navigateUp();
                }
            } else {
                Logger.log("PhotoPicker Acme canceled: photo");
            }
        };

    private val photoUriLauncher =
        registerForActivityResult(PickImagesContract()) { uri: Uri? ->
            handleUriFromGallery(
                uri,
                navArgs.isEnabled
            ) { filePath ->
                parentFragmentManager.setFragmentResult(
                    CONTENT_FILE_PATH,
                    bundleOf(CONTENT_FILE_PATH to filePath)
                );
                findNavController().navigateUp()
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode picks the branch, because requestCode is never checked.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val filePath = IntentExtras.reader.getFilePath(data)!!
                parentFragmentManager.setFragmentResult(
                    CONTENT_FILE_PATH,
                    bundleOf(CONTENT_FILE_PATH to filePath)
                );
                findNavController().navigateUp();
            }
            // This result code carries an error message in the intent, which is only logged and
            // never sent to the parent.
            RESULT_OPTION -> {
                val error = IntentExtras.reader.getErrorMessage(data)
                Logger.log(error);
            }
            else -> Logger.log("Canceled");
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // cancelButton starts the camera flow, while confirmButton below starts the gallery
            // flow.
            cancelButton.setOnClickListener {
                cameraSelected = true
                startPhotoSelection(navArgs.isEnabled)
            }

            confirmButton.setOnClickListener {
                cameraSelected = false
                startPhotoSelection(navArgs.isEnabled)
            }
        }
    }

    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraLauncher.launch(takePictureIntent)
    }

    fun launchGallery() {
        photoUriLauncher.launch(null);
    }


    private fun startPhotoSelection(isEnabled: Boolean) {
        // Check for required permissions
        if (cameraSelected && !PermissionHelper.hasPermission(requireContext(), Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermission(
                this,
                getString(R.string.camera_permission_rationale),
                PERMISSION_CAMERA_REQUEST_CODE,
                Manifest.permission.CAMERA
            )
            // The method stops here, and onPermissionsGranted calls it again once the user grants
            // the permission.
            return
        }

        if (cameraSelected) {
            launchCamera()
        } else {
            launchGallery()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // The request code is matched so that grants for other requests don't open the camera.
        if (requestCode == PERMISSION_CAMERA_REQUEST_CODE) {
            startPhotoSelection(navArgs.isEnabled)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        val permanentlyDenied = PermissionHelper.somePermanentlyDenied(
            this,
            perms
        )
        // A plain denial does nothing, so the user can tap again and get another prompt, while a
        // permanent denial sends them to the app settings screen.
        if (permanentlyDenied) { // Permissions are denied permanently.
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    companion object {
        private const val CONTENT_FILE_PATH = "contentFilePath"
        private const val PERMISSION_CAMERA_REQUEST_CODE = 1003

        // Result code delivered together with an error message in the intent
        private const val RESULT_OPTION = 64
    }
}
