package app.ui

import app.di.factory.MvpView
import items.ListItem

interface ResultsView : MvpView {
    /**
     * Both the list and its entries may be null.
     */
    fun showResults(requests: ArrayList<ListItem<*>?>?)
}
