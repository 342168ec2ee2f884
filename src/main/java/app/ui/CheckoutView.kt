package app.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.di.factory.MvpView

interface CheckoutView : MvpView {
    /**
     * This can be null, so callers must check it before use.
     */
    val context: Context?
    override fun showProgress()
    override fun hideProgress()
    fun showLoading()
    fun hideLoading()
    fun replaceFragment(fragment: Fragment, intExtra: Int, backStackName: Int)
    fun setTitleRes(title: Int)
    fun showDescription(message: Int)
    /** Shows and hides the button loader while a step's request runs. */
    fun startProgress()
    fun stopProgress()
    /** Hides the next button on pages that advance by themselves. */
    fun hideNextButton()

    /**
     * Called with no arguments, this passes a null intent and requestCode 0.
     */
    fun closeActivity(
        intent: Intent? = null, requestCode: Int = 0
    )

    fun setButtonText(text: String)
    fun clearInput()
    fun finishActivity()
    /** Asks for a payment card before the order can be placed. */
    fun showCardRequired()
    /** Sends a user who is not logged in to the login screen. */
    fun showLogin()
    /** Moves the step progress bar to step. */
    fun setStepCount(step: Int)
    /** Brings the price options back into view when no plan was picked. */
    fun showPrice()
    fun startActivityForResult(intent: Intent, requestCode: Int)
    /** Shows a request's error; a non-PMException is shown with code -1. */
    fun handleError(error: Throwable) = showThrowable(error)
}
