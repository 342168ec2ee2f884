package app.ui

import app.di.factory.MvpView
import eu.davidea.flexibleadapter.items.IFlexible

interface ResultsView : MvpView {
    /**
     * Both the list and its entries may be null.
     */
    fun showResults(requests: ArrayList<IFlexible<*>?>?)
}
