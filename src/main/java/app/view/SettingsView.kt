package app.view

import app.di.factory.MvpView

/**
 * Settings screen contract; every member is a one-way update with no return value.
 */
interface SettingsView : MvpView {
    fun setOpacity(opacity: Float)
    fun setColumns(columns: Int)
    fun showTitle(title: String?)
    fun setVisibility(visibility: Int)
    fun clearFields()
    fun setHint(hint: String)
    fun setSubtitle(subtitle: String)
    /** Shows the chosen address, or nothing for null. */
    fun showError(error: String?)
}
