/*
 * Reports item selection and deselection by position, which may be null.
 */
package app.view2

import app.di.factory.MvpView

interface ItemSelectionListener : MvpView {
    fun onItemSelected(position: Int?)
    fun onItemDeselected(position: Int?)
}
