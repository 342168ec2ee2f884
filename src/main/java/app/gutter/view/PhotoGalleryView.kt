package app.gutter.view

import app.di.factory.MvpView
import eu.davidea.flexibleadapter.items.IFlexible

interface PhotoGalleryView : MvpView {

    /**
     * Items are typed IFlexible<*>, so one list may mix item kinds.
     */
    fun showPhotos(photos: List<IFlexible<*>>)
}
