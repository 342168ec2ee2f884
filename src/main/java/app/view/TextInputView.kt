/*
 * Lets a presenter show a success message and clear or set the input text.
 */
package app.view

import app.di.factory.MvpView

interface TextInputView: MvpView {
    fun showSuccess(message: String)

    fun clearInput()

    fun setInputText(text: String?)
}
