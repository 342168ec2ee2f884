package uploadview

import app.di.factory.MvpView

/**
 * A photo upload screen driven by PhotoAttachmentPresenter: it picks photos from the camera or
 * the gallery and shows the selected ones.
 */
interface UploadImagesView : MvpView {
    /** Opens the camera, asking for the camera permission first when needed. */
    fun requestCameraPermission()

    /** Lets the user choose between camera and gallery. */
    fun showPicker()

    /** Opens the gallery picker. */
    fun onPickPressed()

    /** Shows the selected photo paths. */
    fun showImages(list: List<String>)
}
