/*
 * Declares the screen operations a presenter can call on a navigable view: loading and empty
 * states, fragment swaps, title and button text, launching or finishing activities, and result
 * codes.
 */
package app.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.di.factory.MvpView

interface NavigableView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun replaceFragment(fragment: Fragment, containerId: Int, layoutId: Int)
    fun setTitleRes(titleRes: Int)
    fun setButtonText(text: String)
    fun launchActivity(intent: Intent? = null, resultCode: Int = 0)
    fun finishActivity()
    fun setResultCode(resultCode: Int)
    fun showEmpty()
    fun hideEmpty()
    fun refreshContent()
    fun clearSelection()
    fun dismissAll()
    fun getContext(): Context
}
