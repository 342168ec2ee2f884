package app.media2

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import app.extensions.showFragmentToast
import app.generated.DimenIds
import logging.Logger
import app.media.saveBitmapAsFile
import app.media.saveBitmapAsPath
import app.media.saveUriAsFile
import app.media.saveUriAsPath
import io.reactivex.Observable
import java.io.File
import java.util.UUID
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Fragment extension functions for media handling.
 * These functions provide RxJava-based media processing from Fragment context.
 */

/**
 * Handles image selected from gallery.
 * Processes URI to file path on background thread.
 *
 * @param uri Image URI
 * @param compress Flag passed on to the conversion helper
 * @param callback Callback with file path
 */
fun Fragment.handleUriFromGallery(uri: Uri?, compress: Boolean, callback: Function1<String, kotlin.Unit>) {
    // The callable runs on Schedulers.io() and its result comes back on AndroidSchedulers.mainThread().
    // requireContext is called on that background thread, so if the fragment is detached by then
    // it throws and the error path runs instead of the callback.
    Observable.fromCallable {
        saveUriAsPath(uri, requireContext(), compress)
    }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { t ->  showFragmentToast(t.message ?: getString(DimenIds.galleryError),false)  }
        .subscribe({ f ->
            f?.let {
                // let returns the callback's Unit, which is never null, so the elvis branch runs
                // only when the helper itself returned null.
                callback(f)
            } ?: run {
                // A null path gets the same gallery error text as a thrown error, but nothing is
                // logged for it.
                showFragmentToast(getString(DimenIds.galleryError),false)
            }

        }, { e -> Logger.log(e.message ?: "") })
}

/**
 * Handles image selected from gallery.
 * Processes URI to file on background thread.
 *
 * @param uri Image URI
 * @param compress Flag passed on to the conversion helper
 * @param callback Callback with File object
 */
fun Fragment.handleUriFromGalleryToFile(uri: Uri?, compress: Boolean, callback: Function1<File, kotlin.Unit>) {
    // Same flow as handleUriFromGallery, except the callback receives a File instead of a path
    // string.
    Observable.fromCallable { saveUriAsFile(uri, requireContext(), compress) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { t -> showFragmentToast(t.message ?: getString(DimenIds.galleryError),false) }
            .subscribe({ file: File? ->
                file?.let{
                    callback(file)
                } ?: run {
                    showFragmentToast(getString(DimenIds.galleryError),false)
                }
                   }, { e -> Logger.log(e.message ?: "") })
}

/**
 * Postpones fragment enter transition until the target view is about to be drawn.
 */
fun Fragment.postponeEnterUntilDrawn(targetView: View) {
    postponeEnterTransition()
    // OneShotPreDrawListener removes itself after the first pre-draw, so the transition starts
    // once, just before targetView's first frame. If the view is never drawn, the transition stays
    // postponed.
    OneShotPreDrawListener.add(targetView) { startPostponedEnterTransition() }
}

/**
 * Handles bitmap from camera capture.
 * Saves bitmap under a random name on a background thread.
 *
 * @param bitmap Captured bitmap
 * @param compress Flag passed on to the save helper
 * @param callback Callback with file path
 */
fun Fragment.handleBitmapFromCamera(bitmap: Bitmap?, compress: Boolean, callback: Function1<String, kotlin.Unit>) {
    // A thrown error reaches both the camera error toast and Logger.log. The toast shows the
    // exception message when there is one.
    Observable.fromCallable {
        // A random UUID name gives each capture its own file, so a new save does not reuse an
        // earlier file name.
        saveBitmapAsPath(bitmap, requireContext(),
            java.util.UUID.randomUUID().toString(),compress)
    }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { t -> showFragmentToast(t.message ?: getString(DimenIds.cameraError),false)  }
        .subscribe({ f ->
            f?.let {
                callback(f)
            } ?: run {
                showFragmentToast(getString(DimenIds.cameraError),false)
            }

        }, { e -> Logger.log(e.message ?: "") })
}

/**
 * Handles bitmap from camera capture.
 * Saves bitmap to file on background thread.
 *
 * @param bitmap Captured bitmap
 * @param compress Flag passed on to the save helper
 * @param callback Callback with File object
 */
fun Fragment.handleBitmapFromCameraToFile(bitmap: Bitmap?, compress: Boolean, callback: Function1<File, kotlin.Unit>) {
    // Same flow as handleBitmapFromCamera, except the callback receives a File instead of a path
    // string.
    Observable.fromCallable {
        saveBitmapAsFile(bitmap, requireContext(), UUID.randomUUID().toString(),compress)

    }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { t -> showFragmentToast(t.message ?: getString(DimenIds.cameraError),false)  }
        .subscribe({ file: File? ->
            file?.let{
                callback(file)
            } ?: run {
                showFragmentToast(getString(DimenIds.cameraError),false)
            }

           }, { e -> Logger.log(e.message ?: "")   })
}
