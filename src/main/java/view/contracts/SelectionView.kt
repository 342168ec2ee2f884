package view.contracts

import app.di.factory.MvpView

/**
 * View callbacks for selection changes; the index may be null.
 */
interface SelectionView : MvpView {
    fun onSelected(index: Int?)
    fun onDeselected(index: Int?)
}
