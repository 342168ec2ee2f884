/*
 * Shows a three-column grid of photos and lets the user add photos by camera or gallery, or delete
 * one after a confirm dialog. The fragment attaches itself to the presenter in onViewCreated and
 * hands it the initial list. The presenter then calls back: showLoading opens an option sheet,
 * hideLoading starts the camera behind a permission check, showEmptyState opens the gallery, and
 * showItems fills the grid. Camera and gallery images both become files passed to
 * presenter.onPhotoCaptured, and the updated list reaches the host through onPhotosLoaded.
 */
package app.binding

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PhotoPickerBinding
import com.valbenex.app.R
import app.media.PickImagesContract
import app.media2.handleBitmapFromCameraToFile
import app.media2.handleUriFromGalleryToFile
import photo.PhotoItem
import app.photos.PhotoItemRow
import app.photos2.PhotoPresenter
import app.sheet.OptionSheet
import eu.davidea.flexibleadapter.FlexibleAdapter
import javax.inject.Inject
import ui.orders.OrderListView

open class PhotoPickerFragment : BindingBaseFragment(), FlexibleAdapter.OnItemClickListener, OrderListView, OptionSheet.OptionListener {

    @Inject
    lateinit var presenter: PhotoPresenter

    private lateinit var binding: PhotoPickerBinding

    private var photoList: List<PhotoItem>? = null
    private var descriptionText: String? = null
    private var titleText: String? = null
    private var onPhotosLoaded: ((List<PhotoItem>) -> Unit)? = null

    /**
     * On success, the Bitmap under the "data" extra is written to a file and sent to the
     * presenter; a missing or non-Bitmap extra passes null on. Any other result is only logged.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val bitmap = result.data?.extras?.get("data") as? Bitmap
            handleBitmapFromCameraToFile(bitmap, false) { file ->
                presenter.onPhotoCaptured(file)
            }
        } else {
            timber.log.Timber.d("PhotoPicker Acme canceled: photo")
        }
    }

    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraLauncher.launch(intent)
    }

    /**
     * The picked uri is converted to a file and handed to presenter.onPhotoCaptured, the same path
     * that camera photos take.
     */
    private val galleryLauncher = registerForActivityResult(PickImagesContract()) { uri ->
        handleUriFromGalleryToFile(uri, false) { file ->
            presenter.onPhotoCaptured(file)
        }
    }

    fun launchGalleryPicker() {
        galleryLauncher.launch(null)
    }

    /**
     * Starts the camera when CAMERA is already granted; otherwise it asks for the permission with
     * request code 1001 and the rationale string, without launching here.
     */
    override fun hideLoading() {
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
            launchCamera()
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(
                this, getString(R.string.msg_camera_permission_required), 1001, Manifest.permission.CAMERA
            )
        }
    }

    /**
     * The user's choice comes back through onOptionSelected.
     */
    override fun showLoading() {
        val optionSheet = OptionSheet(requireContext())
        optionSheet.show()
        optionSheet.setListener(this)
    }

    /**
     * Option 0 asks the presenter to open the picker and 1 cancels; other values are ignored.
     */
    override fun onOptionSelected(option: Int) {
        when (option) {
            0 -> presenter.openPhotoPicker()
            1 -> presenter.onCancel()
        }
    }

    override fun showEmptyState() {
        launchGalleryPicker()
    }

    /**
     * Host callback that receives the photo list each time showItemsPage reports one.
     */
    fun setOnPhotosLoaded(callback: ((List<PhotoItem>) -> Unit)?) {
        onPhotosLoaded = callback
    }

    /**
     * These are the initial photos handed to presenter.loadPhotos in onViewCreated, so set them
     * before the view is created; showItemsPage later overwrites them.
     */
    fun setPhotoList(photos: List<PhotoItem>?) {
        this.photoList = photos
    }

    /**
     * Title and description are applied only in onViewCreated, so setting them after that leaves
     * the shown text unchanged.
     */
    fun setDescriptionText(text: String?) {
        this.descriptionText = text
    }

    fun setTitleText(text: String?) {
        this.titleText = text
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK reads the image file from the result intent and passes it to the presenter;
        // the other branches only log.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val imageFile = app.intent.IntentExtras.reader.getFile(data)
                presenter.onPhotoCaptured(imageFile)
            }

            // Image picker error result
            64 -> timber.log.Timber.d(app.intent.IntentExtras.reader.getErrorMessage(data))
            else -> timber.log.Timber.d("Canceled")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PhotoPickerBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attachView call in onViewCreated.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        binding.itemList.layoutManager =
            GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
        // The grid starts empty; rows arrive through showItems.
        binding.itemList.adapter = FlexibleAdapter<PhotoItemRow>(emptyList()).apply { addListener(this@PhotoPickerFragment) }
        // This runs after the adapter is installed because showItems and onItemClick read the
        // adapter back from itemList; without it, their safe casts yield null and the rows would
        // be dropped.
        presenter.loadPhotos(photoList)

        titleText?.let {
            binding.headerText.setText(it)
        }

        descriptionText?.let {
            binding.footerText.setText(it)
        }
    }

    /**
     * Asks for confirmation before deleting: Yes removes the row through the presenter, and Cancel
     * only closes the dialog.
     */
    override fun showItemDetails(item: PhotoItemRow) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle("Delete")
        alertDialog.setMessage("Are you sure you want to delete this image ?")
        alertDialog.setPositiveButton("Yes") { dialog, _ -> onDeleteConfirmed(item, dialog) }
        alertDialog.setNegativeButton("Cancel") { dialog, _ -> onDeleteCancelled(dialog) }
        alertDialog.create().show()
    }

    private fun onDeleteConfirmed(item: PhotoItemRow, dialog: DialogInterface) {
        presenter.removeItem(item)
        dialog.dismiss()
    }

    private fun onDeleteCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * page, when given, is the adapter position to refresh. The rows are then mapped back to their
     * PhotoItems, stored as photoList and sent to onPhotosLoaded; a null list clears photoList and
     * skips the callback.
     */
    override fun showItemsPage(page: Int?, felibleItemsList: List<PhotoItemRow>?) {
        page?.let {
            binding.itemList?.adapter?.notifyItemChanged(it)
        }
        photoList = felibleItemsList?.map { it.photoItem }
        photoList?.let { onPhotosLoaded?.invoke(it) }
    }

    /**
     * Replaces the whole grid with the given rows; nothing happens if the adapter is not a
     * FlexibleAdapter.
     */
    override fun showItems(checkandGeneratePhotoList: List<PhotoItemRow>) {
        (binding.itemList.adapter as? FlexibleAdapter<PhotoItemRow>)?.updateDataSet(checkandGeneratePhotoList)
    }

    /**
     * Looks up the clicked row and forwards it with its position. Every click returns false, and a
     * position with no item returns early without calling the presenter.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {
        val selectedItem = (binding.itemList.adapter as? FlexibleAdapter<PhotoItemRow>)?.getItem(position) ?: return false
        presenter.onItemClicked(selectedItem, position)
        return false
    }

    companion object
}
