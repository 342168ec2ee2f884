package app.navigation

import android.content.Intent
import app.di.factory.MvpView
import dialogs2.AlertDialogFragment

interface NavigationView : MvpView {
    /** Hides the step progress and the action button (the success page has neither). */
    fun dismissStepProgress()
    /** Moves the step progress indicator to step. */
    fun updateProgress(step: Int)
    fun openScreen(fragment: AlertDialogFragment, requestCode: Int, containerId: Int)
    /** Sets the label of the action button. */
    fun showButtonText(text: String)
    /**
     * intent defaults to null, so callers may omit it.
     */
    fun closeActivity(intent: Intent? = null)
}
