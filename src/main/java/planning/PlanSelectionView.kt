package planning

import app.di.factory.MvpView
import items.ListItem

interface PlanSelectionView : MvpView {

    fun showPlans(plans: List<ListItem<*>>)
    fun showLoading()

    /**
     * Takes Int ids, while BookingFlow.selectedIds holds Number values.
     */
    fun showSelectedIds(ids: List<Int>)

    fun showRetry()

}
