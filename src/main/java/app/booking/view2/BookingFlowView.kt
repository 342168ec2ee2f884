package app.booking.view2

import androidx.fragment.app.Fragment
import app.di.factory.MvpView
import io.reactivex.Single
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
    fun observeLoading(): Single<Boolean>
    fun replaceFragment(fragment: Fragment, containerId: Int, addToBackStack: Int)
    fun goBack()
    fun showStep(step: Int)
}
