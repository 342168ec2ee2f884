/*
 * Presenter-facing view that shows contact strings and closes the picker.
 */
package app.picker

import app.di.factory.MvpView

interface ContactPickerView : MvpView {
    fun displayContacts(contacts: ArrayList<String>)

    fun dismissPicker()
}
