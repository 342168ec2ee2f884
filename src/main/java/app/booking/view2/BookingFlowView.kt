package app.booking.view2

import androidx.fragment.app.Fragment
import app.di.factory.MvpView
import io.reactivex.Single

interface BookingFlowView : MvpView {
    /** Refreshes the host screen. */
    fun getRouter()
    fun setLoading(loading: Boolean)
    /** Shows the loading message with this string resource. */
    fun setLoading(loadingText: Int)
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
