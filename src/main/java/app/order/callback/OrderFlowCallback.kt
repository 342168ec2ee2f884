/*
 * Extends MvpView so an order flow's view receives fragment results, finish and dismiss signals,
 * and loading-state changes.
 */
package app.order.callback

import androidx.fragment.app.Fragment
import app.di.factory.MvpView

interface OrderFlowCallback: MvpView {
    fun onFragmentResult(fragment: Fragment, requestCode: Int, resultCode: Int)
    fun onFinish()
    fun onDismissed()
    fun setLoading(isLoading : Boolean)
}
