package app.view3

import app.di.factory.MvpView
import hp.f_2

interface TrimmingPlansView: MvpView {
    /**
     * Takes ready-built list items; empty-state visibility is toggled separately.
     */
    fun showPlans(list: List<f_2<*>>)
    fun showEmptyState()
    fun hideEmptyState()
}
