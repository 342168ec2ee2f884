package app.booking.view2

import androidx.fragment.app.Fragment
import app.di.factory.MvpView
import io.reactivex.w_2
import navigation.Router

interface BookingFlowView : MvpView {
    val router: Router
    fun setLoading(loading: Boolean)
    fun showMessage(message: String)
    fun setStep(step: Int)
    /**
     * resultCode is 0 when callers omit it.
     */
    fun closeActivity(resultCode: Int = 0)
    fun observeLoading(): w_2<Boolean>
    fun replaceFragment(fragment: Fragment, containerId: Int, addToBackStack: Int)
    fun goBack()
    fun showStep(step: Int)
}
