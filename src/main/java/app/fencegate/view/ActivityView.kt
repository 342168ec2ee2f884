/*
 * Declares the screen operations a presenter can call: progress, titles, messages, the empty
 * state, fragment swaps, the submit and step buttons, and closing.
 */
package app.fencegate.view

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.di.factory.MvpView

interface ActivityView: MvpView {

    fun getContext(): Context

    fun clearSelection()
    fun finishScreen()
    override fun showProgress()
    override fun hideProgress()
    fun replaceFragment(fragment: Fragment, container: Int, anim: Int)
    fun finishActivity()
    fun showTitle(title: String?)
    fun setTitleRes(title: Int)
    fun setMessageResId(msg: Int)
    fun setButtonText(title: String)
    fun showEmpty()
    fun hideEmpty()
    fun enableSubmit()
    /** Hides the step button (the success page). */
    fun hideNextButton()
    fun dismissAll()

    /**
     * Both arguments have defaults, so a caller can close with no intent and result code 0.
     */
    fun closeActivity(intent: Intent? = null, resultCode: Int = 0)
}
