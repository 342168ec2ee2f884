/*
 * Shows a horizontal strip of image paths with one action button, and lets the user add photos
 * from the camera or a gallery picker. An option sheet offers both sources, and the choice is
 * routed through the injected presenter, which holds the selected paths. Each captured or picked
 * image becomes a file path that is added to the presenter and reported through captureListener.
 * The presenter pushes lists back through showImages. Item clicks either remove a path or, when
 * itemClickListener is set, hand the path list to the host. The presenter is attached in
 * onViewCreated and detached in onDestroy.
 */
package com.valbenex.app.uploadimages.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.PickImagesContract
import app.binding2.ButtonRecyclerBinding
import app.intent.IntentExtras
import java.io.File
import javax.inject.Inject
import listener.ItemClickListener
import logging.Logger
import app.media2.handleBitmapFromCamera
import app.media2.handleUriFromGallery
import permissions.PermissionHelper
import photo.PhotoAttachmentPresenter
import app.generated.DimenIds
import app.generated.ResourceIds
import app.sheet.OptionSheet
import app.sheet.OptionSheet.OptionListener
import uploadui.BaseFragment
import app.images.ImageAdapter
import uploadview.UploadImagesView

class UploadImagesFragment : BaseFragment(), UploadImagesView, OptionListener, ItemClickListener {

    companion object

    @Inject
    lateinit var presenter: PhotoAttachmentPresenter
    /**
     * Assigned in onCreateView, so any member that touches the button or list before the view
     * exists throws because this is lateinit.
     */
    private lateinit var binding: ButtonRecyclerBinding

    override fun requestCameraPermission() {
        // With the camera permission already granted the camera opens at once; otherwise
        // PermissionHelper requests it with a rationale under request code 1003.
        if (PermissionHelper.hasPermission(requireContext(), Manifest.permission.CAMERA)) {
            launchCamera()
        } else {
            PermissionHelper.requestPermission(
                this,
                getString(DimenIds.cameraRationale),
                1003,
                Manifest.permission.CAMERA
            )
        }
    }

    override fun showPicker() {
        OptionSheet(requireContext()).apply {
            show()
            setListener(this@UploadImagesFragment)
        }
    }

    override fun onOptionSelected(option: Int) {
        // Option 0 goes to the camera and 1 to the gallery through the presenter; any other value
        // is ignored.
        when (option) {
            0 -> presenter.openCamera()
            1 -> presenter.openGallery()
        }
    }

    /**
     * Receives the full path list each time showImages updates the adapter.
     */
    var imagesListener: ((List<String>) -> Unit)? = null
    override fun onPickPressed() = launchGalleryPicker()
    override fun showImages(list: List<String>) {
        (binding.recyclerView.adapter as? ImageAdapter)?.apply {
            setImages(list)
            binding.recyclerView.adapter?.notifyDataSetChanged()
            imagesListener?.invoke(list)
        }
    }
    fun setLoadingState(loading: Boolean) {
        (binding.recyclerView.adapter as? ImageAdapter)?.setLoading(loading)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Receives a path after it has been removed from the presenter, either through the adapter's
     * remove callback or through an item click while itemClickListener is null.
     */
    var selectionListener: ((String) -> Unit)? = null

    fun setActionHidden(hidden: Boolean) {
        binding.button.visibility = if (hidden) View.GONE else View.VISIBLE
    }
    /**
     * Receives each new file path after it is added to the presenter, whether it came from the
     * camera, the gallery or onActivityResult.
     */
    var captureListener: ((String) -> Unit)? = null

    /**
     * When set, an item click passes the selected paths, the position and the image view to this
     * callback, and the photo is not removed.
     */
    var itemClickListener: ((List<String>, Int, ImageView) -> Unit)? = null


    /**
     * Both launchers are created as property initializers so they are registered while the
     * fragment is being constructed, which the Activity Result API requires.
     */
    private val captureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCaptureResult)
    private val pickLauncher = registerForActivityResult(PickImagesContract(), ::onGalleryResult)

    private fun onCaptureResult(result: ActivityResult) {
        // Only a successful result that carries an Intent goes on; the thumbnail is read from the
        // "data" extra, and the cast yields null if that extra is not a Bitmap.
        if (result.resultCode == Activity.RESULT_OK && result?.data != null) {
            val data = result.data
            handleBitmapFromCamera(data?.extras?.get("data") as? Bitmap, false){ path ->
                presenter.addPhoto(File(path))
                captureListener?.invoke(path)
            }
        } else {
            Logger.log("PhotoPicker Brightyard canceled: photo")
        }
    }

    private fun onGalleryResult(data: Uri?){
        // The Uri is passed on as it is, so a null from a cancelled pick reaches
        // handleUriFromGallery.
        handleUriFromGallery(data, false) { path ->
            presenter.addPhoto(File(path))
            captureListener?.invoke(path)
        }
    }

    private fun launchCamera()  = captureLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
    fun launchGalleryPicker() = pickLauncher.launch(null)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This branches on resultCode only; RESULT_OK requires data to carry a file path, because
        // the !! throws when the reader returns null.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val path = IntentExtras.reader.getFilePath(data)!!
                presenter.addPhoto(File(path))
                captureListener?.invoke(path)
            }
            // result code 64 carries the picker's error message
            64 -> {
                Logger.log(IntentExtras.reader.getErrorMessage(data))
            }
            else -> {
                Logger.log("Canceled")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter stays attached after the view is gone and is detached only when the
        // fragment itself is destroyed.
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching before loadData gives the presenter this view to report to.
        presenter.attach(this)
        presenter.loadData()
        binding.button.setOnClickListener { onActionClick() }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // The adapter starts with an empty list and receives paths through showImages; its remove
        // callback removes the path from the presenter and then notifies selectionListener.
        binding.recyclerView.adapter = ImageAdapter(emptyList(), this, {
            presenter.removePhoto(it)
            selectionListener?.invoke(it)
        }, true)
    }


    private fun onActionClick() {
        presenter.onActionClicked()
    }
    fun setActionText(text: String) {
        binding.button.text = text
    }

    fun selectImages(list: List<String>) {
        presenter.addPhotos(list)
    }

    override fun onItemClick(pos: Int, view: View) {
        // Each item view carries its image path as a tag under imagePathTag; the cast throws if
        // the tag is missing or is not a String.
        val path = view.getTag(DimenIds.imagePathTag) as String

        if (itemClickListener == null) {
            presenter.removePhoto(path)
            selectionListener?.invoke(path)
        } else {
            // toList takes a copy, so later changes to the presenter's selection don't alter the
            // list the callback was given.
            val list = presenter.selectedPaths.toList()
            val imageView: ImageView = view.findViewById(ResourceIds.imageView)

            itemClickListener?.invoke(list, pos, imageView)

        }

    }

}
