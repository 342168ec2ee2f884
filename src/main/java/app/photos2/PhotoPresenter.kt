/*
 * Holds the photo slots shown by an OrderListView. loadPhotos fetches the configuration to learn
 * the slot limit, pads the photos with empty rows up to that limit, and hands the rows to the
 * view. Clicking an empty row records it as pendingPhoto along with its position, and
 * onPhotoCaptured then writes the captured file's path into that photo and redraws the page.
 * canAddPhoto compares the count of filled rows against the limit and reports an error when the
 * limit is reached.
 */
package app.photos2

import eu.davidea.flexibleadapter.items.IFlexible
import app.di.factory.DisposableValueHolder
import app.photos.PhotoItemRow
import com.valbenex.app.error.PMException
import configuration.GetConfiguration
import java.io.File
import logging.Logger
import photo.PhotoItem
import ui.orders.OrderListView
import javax.inject.Inject

class PhotoPresenter @Inject constructor(private val getConfig: GetConfiguration) :
    DisposableValueHolder<OrderListView>() {
    /**
     * The position of the last click, passed back to the view with each showItemsPage.
     */
    private var selectedIndex: Int? = null
    private var pendingPhoto: PhotoItem? = null
    private var photos: List<PhotoItem>? = null
    /**
     * Used until loadPhotos receives the configured limit.
     */
    private var maxPhotos: Int = 6

    /**
     * Replaced as a whole by fillItems, which keeps canAddPhoto and removeItem working on the rows
     * the view shows.
     */
    private var items: MutableList<PhotoItemRow> = ArrayList()

    // Pads the given photos with empty rows up to maxPhotos.
    private fun fillItems(photos: List<PhotoItem>?): MutableList<PhotoItemRow> {
        // With maxPhotos 6 and 2 photos, the result is 2 photo rows plus 4 empty rows. With 8
        // photos, the padding range is empty, so all 8 rows are kept.
        val items = if (photos.isNullOrEmpty()) {
            val list = ArrayList<PhotoItemRow>()
            for (i in 0 until maxPhotos) {
                list.add(PhotoItemRow(PhotoItem(null)))
            }

            list
        } else {
            val list = photos.map {
                PhotoItemRow(it)
            }.toMutableList()

            for (i in list.size until maxPhotos) {
                list.add(PhotoItemRow(PhotoItem(null)))
            }

            list
        }

        this.items = items

        return items
    }

    fun canAddPhoto(): Boolean {
        // Counts the rows that hold a photo, so captures and removals change this count.
        return if (items.count { !it.photoItem.isEmpty } < maxPhotos) {
            true
        } else {
            // The error goes to the view, and the caller gets false.
            value?.showError(PMException(-1, "At this time we only support up to $maxPhotos photos. Please text any additional photos with your job information to (555) 555-0100"))
            false
        }
    }

    fun removeItem(item: PhotoItemRow) {
        // The row stays in the list and only its path is cleared, so the view is redrawn from the
        // same rows.
        item.photoItem.path = null
        value?.showItemsPage(selectedIndex, items)
    }

    fun openPhotoPicker() {
        if (canAddPhoto()) {
            value?.hideLoading()
        }
    }

    fun onPhotoCaptured(file: File?) {
        if (canAddPhoto()) {
            // If no empty row was clicked first, pendingPhoto is null and no path is stored, but
            // the page is still redrawn.
            pendingPhoto?.path = file?.absolutePath
            Logger.log("filePath: ${file?.absolutePath}")
            value?.showItemsPage(selectedIndex, items)
        }
    }

    fun onCancel() {
        value?.showEmptyState()
    }

    fun onItemClicked(item: IFlexible<*>, position: Int) {
        // The position is recorded even for items that are not PhotoItemRow.
        selectedIndex = position
        when (item) {
            is PhotoItemRow -> if (item.photoItem.isEmpty) {
                pendingPhoto = item.photoItem
                value?.showLoading()
            } else {
                value?.showItemDetails(item)
            }
        }
    }

    fun setMaxPhotos(d: Int) {
        maxPhotos = d
    }

    fun setPhotos(photos: List<PhotoItem>?) {
        this.photos = photos
    }

    /**
     * maxPhotos and photos change only once the configuration arrives. On failure the error is
     * passed to the view and no items are shown.
     */
    fun loadPhotos(photos: List<PhotoItem>?) {
        getConfig
            .fetchConfiguration()
            .subscribe({ configuration ->
                setMaxPhotos(configuration.getMaxUploadPhotosCount())
                // Stores the list passed in, not the padded rows.
                setPhotos(photos)
                value?.showItems(
                    fillItems(photos)
                )
            }, { error ->
                value?.showError(PMException(-1, error.message ?: "Could not load photo settings"))
            })
    }
}
