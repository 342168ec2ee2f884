/*
 * Contract a view implements to show a string list, a selection and toasts.
 */
package app.navigation

import app.di.factory.MvpView

interface SelectionView : MvpView {
    fun setSelected(value: String?)
    fun setItems(value: List<String>)
    fun select(value: String?)
    fun showToast(message: String?)
}
