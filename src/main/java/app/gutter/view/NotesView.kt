/*
 * Lets a presenter drive a notes screen: notes, hints, photo picker and add-on options.
 */
package app.gutter.view

import app.di.factory.MvpView
import jobflow.JobFlowState

interface NotesView : MvpView {

    fun setNotes(notes: String?)
    fun showPhotoPicker()
    fun showNotesHint(text: String)
    fun showAddOnOptions(countData: JobFlowState)
    fun addAddOn(countData: JobFlowState)
    fun clearNotes()

}
