package app.navigation

import android.content.Intent
import app.di.factory.MvpView
import dialogs2.AlertDialogFragment

interface NavigationView : MvpView {
    fun finish()
    fun setResult(result: Int)
    fun openFragment(fragment: AlertDialogFragment, requestCode: Int, containerId: Int)
    fun openUrl(url: String)
    /**
     * intent defaults to null, so callers may omit it.
     */
    fun closeActivity(intent: Intent? = null)
}
