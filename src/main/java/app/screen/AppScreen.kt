package app.screen

import androidx.fragment.app.Fragment
import app.di.factory.MvpView
import io.reactivex.Single

/**
 * Screen contract; every member is a one-way update to the screen except confirmation, which
 * emits whether the shown step may go on.
 */
interface AppScreen : MvpView {

    fun showMessage(message: String)
    fun dismissDialog()
    fun onBackPressed2()
    fun setTitleRes2(titleRes: Int)

    fun setMessageRes(messageRes: Int)
    fun replaceFragment2(fragment: Fragment, containerId: Int, layoutId: Int)
    val confirmation: Single<Boolean>

    fun setLoading(loading: Boolean)
    /**
     * Callers that pass no result code close with 0.
     */
    fun closeActivity(resultCode: Int = 0)
}
