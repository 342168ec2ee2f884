/*
 * An MVP view contract for an option question screen that shows a title, options, the selection,
 * the answer and notes.
 */
package views

import app.di.factory.MvpView

interface OptionsView : MvpView {
    fun showAnswer(text: String)
    fun showSelection(text: String)
    fun showNote(text: String)
    fun clearSelection()
    fun showNext()
    fun showOption(text: String)
    fun showOptions(list: ArrayList<String>)
    fun showTitle(text: String)
}
