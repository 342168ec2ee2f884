/*
 * View contract that receives a list of flexible adapter items.
 */
package app.ui

import app.di.factory.MvpView
import eu.davidea.flexibleadapter.items.IFlexible

interface ResultsView : MvpView {
    fun showResults(requests: ArrayList<IFlexible<*>>)
}
