/*
 * Declares the calls a presenter makes on a step-based activity: closing with an optional intent
 * and code (null and 0 by default), fragment swaps, labels, result code, loading, empty state,
 * retry and clearing the selection.
 */
package app.launcher

import android.content.Intent
import androidx.fragment.app.Fragment
import app.di.factory.MvpView

interface ActivityNavigator : MvpView {
    fun closeActivity(intent: Intent? = null, requestCode: Int = 0)
    fun replaceFragment(fragment: Fragment, containerId: Int, layoutId: Int)
    fun setButtonText(text: String)
    fun setTitleRes(titleRes: Int)
    fun setResultCode(resultCode: Int)
    fun hideLoading()
    fun showLoading()
    fun showEmpty()
    fun hideEmpty()
    /** Hides the step button (the success page). */
    fun hideNextButton()
    fun onRetry()
    fun clearSelection()
}
