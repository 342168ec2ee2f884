/*
 * View contract for plan selection: shows plan items, selected ids (which may be null), or a retry
 * prompt.
 */
package planning

import app.di.factory.MvpView
import eu.davidea.flexibleadapter.items.IFlexible

interface PlanSelectionView : MvpView {

    fun showPlans(plans: List<IFlexible<*>>)

    fun showSelectedIds(ids: List<Int>?)

    fun showRetry()

}
