/*
 * Screen operations a trimming host provides beyond MvpView: loading indicators, error and message
 * display, titles, back navigation and showing fragments in a container.
 */
package app.view3

import androidx.fragment.app.Fragment
import app.di.factory.MvpView

interface TrimmingNavigator: MvpView {
    override fun showProgress()
    fun showLoading()
    fun hideLoading()

    fun showError(message: Int)
    fun showMessage(message: String)
    fun showToast(message: Int)

    fun navigateBack()
    fun setTitle(title : Int)
    fun showFragment(fragment : Fragment, container : Int, animType : Int)


}
