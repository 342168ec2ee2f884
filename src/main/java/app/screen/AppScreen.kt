package app.screen

import androidx.fragment.app.Fragment
import app.di.factory.MvpView
import io.reactivex.Single

/**
 * Screen contract; every member is a one-way update to the screen except onBackPressed and
 * observeConfirmation, which return values.
 */
interface AppScreen : MvpView {

    fun showMessage(message: String)
    fun dismissDialog()
    fun onBackPressed(): Unit?
    fun setTitleRes2(titleRes: Int)

    fun setMessageRes(messageRes: Int)
    fun replaceFragment(fragment: Fragment, containerId: Int, layoutId: Int)
    fun observeConfirmation(): Single<Boolean>

    fun setLoading(loading: Boolean)
    /**
     * Callers that pass no result code close with 0.
     */
    fun closeActivity(resultCode: Int = 0)
}
