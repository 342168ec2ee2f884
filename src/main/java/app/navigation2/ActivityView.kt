/*
 * Declares the view contract an activity implements: loading and empty states, fragment
 * replacement, title, errors, keyboard and a button. Methods marked @MainThread must be called on
 * the UI thread; showErrorMessage, dismissAll, setButtonText and closeActivity carry no such mark.
 */
package app.navigation2

import android.content.Intent
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.di.factory.MvpView

interface ActivityView : MvpView {

    @MainThread fun showLoading()
    @MainThread fun hideLoading()

    @MainThread fun replaceFragment(fragment: Fragment, isAnimation: Int, isBackStack: Int)
    @MainThread fun finishActivity()

    @MainThread fun setTitleRes(@StringRes titleRes: Int)

    fun showErrorMessage(@StringRes errorMessageRedId: Int)

    @MainThread fun showEmpty()
    @MainThread fun hideEmpty()
    @MainThread fun showKeyboard()
    fun dismissAll()

    fun setButtonText(s: String)
    @MainThread fun showButton()
    @MainThread fun hideButton()
    fun closeActivity(intent: Intent? = null)
}
