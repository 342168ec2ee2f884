/*
 * View contract for screens that can show text, close with a result code, toggle enabled and
 * loading states, show progress per container, swap fragments and hide the keyboard.
 */
package view.contracts

import androidx.fragment.app.Fragment
import app.di.factory.MvpView
import io.reactivex.Single

interface CloseableView : MvpView {
    fun showText(text: String)

    /**
     * resultCode is 0 when the caller omits it.
     */
    fun closeActivity(resultCode: Int = 0)

    fun setEnabled(isEnabled: Boolean)

    fun getVisibilityStream(): Single<Boolean>

    fun getRouter(): Unit?

    fun replaceFragment4(fragment: Fragment, tag: Int, res: Int)

    fun showProgress(containerId: Int)

    fun hideProgress(containerId: Int)

    fun setLoading(b: Boolean)

    fun hideKeyboard()
}
