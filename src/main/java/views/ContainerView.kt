/*
 * An MVP view contract for a stepped screen host: it shows loading, progress and messages, moves
 * between steps, swaps fragments and closes.
 */
package views

import androidx.fragment.app.Fragment
import app.di.factory.MvpView

interface ContainerView  : MvpView {
    fun showLoading()
    fun showStep(progress: Int)
    fun showMessage(message: String)
    fun goBack()
    fun goForward()
    fun refresh()
    fun replaceFragment(fragment: Fragment, addToBackStack: Int, containerId : Int)
    fun close()
}
