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
    fun replaceFragment(fragment: Fragment?, intExtra: Int, backStackName: Int)
    fun setTitleRes(title: Int)
    fun showDescription(message: Int)
    fun showEmpty()
    fun hideEmpty()
    fun dismissAll()

    /**
     * Called with no arguments, this passes a null intent and requestCode 0.
     */
    fun closeActivity(
        intent: Intent? = null, requestCode: Int = 0
    )

    fun setButtonText(text: String?)
    fun clearInput()
    fun finishActivity()
}
