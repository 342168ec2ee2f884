/*
 * Declares what a presenter can change on a navigation screen: button label and visibility, title,
 * fragment swaps, and finishing or closing with an optional intent.
 */
package app.view

import android.content.Intent
import androidx.fragment.app.Fragment
import app.di.factory.MvpView

interface NavigationView : MvpView {
    fun setButtonTextRes(textRes: Int)
    fun hideButton()
    fun showButton()
    fun replaceFragment(fragment: Fragment, containerId: Int, layoutId: Int)
    fun finishActivity()
    fun setTitleRes(titleRes: Int)
    fun setButtonText(text: String)
    fun closeActivity(intent: Intent? = null)
}
