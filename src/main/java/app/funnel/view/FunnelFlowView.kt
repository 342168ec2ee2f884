package app.funnel.view

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.di.factory.MvpView

/**
 * Contract for the screen hosting a funnel flow: progress, next button, title, step index, empty
 * state and closing.
 */
interface FunnelFlowView : MvpView {
    override fun showProgress()
    override fun hideProgress()
    fun showNextButton()
    fun hideNextButton()
    /** Asks for a payment card before the order can be placed. */
    fun showCardRequired()
    fun getContext(): Context
    fun replaceFragment(fragment: Fragment, resId: Int, transition: Int)
    fun finishActivity()
    fun setTitleRes(titleRes: Int)
    fun setStepIndex(stepIndex: Int)
    fun showEmpty()
    fun hideEmpty()
    fun finishFlow()
    fun dismissAll()
    fun setButtonText(text: String)
    /** Opens the dialog that adds a bed area (width x length). */
    fun showAddAreaDialog()
    /**
     * With no arguments, closes with a null result Intent and result code 0.
     */
    fun closeActivity(result: Intent? = null, resultCode: Int = 0)
}
