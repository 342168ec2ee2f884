/*
 * Tracks the photo paths chosen for upload and limits them to maxPhotos. maxPhotos starts at 2, is
 * replaced by the configured count and returns to 2 if the config fetch fails. Camera, gallery and
 * single-file adds check canAddPhoto, which shows an error at the limit. Each change redraws the
 * view with the paths in insertion order.
 */
package photo

import app.di.factory.DisposableValueHolder
import logging.Logger
import com.valbenex.app.error.PMException
import configuration.GetConfiguration
import uploadview.UploadImagesView
import java.io.File
import javax.inject.Inject

class PhotoAttachmentPresenter @Inject constructor(
    private val getConfiguration: GetConfiguration
) : DisposableValueHolder<UploadImagesView>() {

    var maxPhotos = 2
    /**
     * A LinkedHashSet drops duplicate paths and keeps insertion order, so a path added twice
     * counts only once toward the limit.
     */
    val selectedPaths: LinkedHashSet<String> = LinkedHashSet()

    fun loadData() {
        getConfiguration
            .fetchConfiguration()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .subscribe(
                { maxPhotos = it.getMaxUploadPhotosCount() },
                { maxPhotos = 2 }
            )
    }

    fun canAddPhoto(): Boolean {
        // With maxPhotos at 2 and two paths stored, 2 < 2 is false, so the error is shown and the
        // method returns false.
        return if (selectedPaths.size < maxPhotos) {
            true
        } else {
            view?.showError(
                PMException(
                    -1,
                    "At this time we only support up to " +  "$maxPhotos" + " photos. Please text any additional photos with your job information to (555) 555-0100"
                )
            )
            false
        }
    }

    fun openCamera() {
        if (canAddPhoto()) {
            view?.requestCameraPermission()
        }
    }

    fun addPhoto(file: File?) {
        if (canAddPhoto()) {
            Logger.log("filePath: ${file?.absolutePath}")
            // A null file returns early after the limit check, which leaves the set and the view
            // unchanged.
            selectedPaths += file?.absolutePath ?: return
            view?.showImages(selectedPaths.toList())
        }
    }

    /**
     * Adds every path without calling canAddPhoto. Paths already in the set are ignored.
     */
    fun addPhotos(arrayList: List<String>) {
        selectedPaths += arrayList
        view?.showImages(selectedPaths.toList())
    }

    fun openGallery() {
        if (canAddPhoto()) {
            view?.onPickPressed()
        }
    }

    fun removePhoto(path: String) {
        selectedPaths -= path
        view?.showImages(selectedPaths.toList())
    }

    fun onActionClicked() {
        view?.showPicker()
    }
}
