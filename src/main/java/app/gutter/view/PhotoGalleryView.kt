package app.gutter.view

import app.di.factory.MvpView
import items.ListItem

interface PhotoGalleryView : MvpView {

    /**
     * Items are typed ListItem<*>, so one list may mix item kinds.
     */
    fun showPhotos(photos: List<ListItem<*>>)
}
