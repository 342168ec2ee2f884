/*
 * Defines the screen calls for showing choices, options, a prompt and the current selection.
 */
package views2

import app.di.factory.MvpView

interface SelectionView : MvpView {

    fun reload()

    fun showChoices(choices: List<String>)

    fun showPrompt(prompt: String?)

    fun clearSelection()

    fun showOptions(options: java.util.ArrayList<String>)

    fun selectItem(index: Int)
}
