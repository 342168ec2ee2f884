/*
 * View contract for showing a list of plan rows, or an empty state instead.
 */
package app.view3

import app.di.factory.MvpView
import eu.davidea.flexibleadapter.items.IFlexible

interface TrimmingPlansView: MvpView {
    fun showPlans(list: List<IFlexible<*>>)
    fun showEmptyState()
    fun hideEmptyState()
}
