package flow

import android.content.Intent
import androidx.fragment.app.Fragment
import app.di.AppComponent
import app.di.factory.MvpView

/**
 * Screen hosting a step-by-step booking flow (the power washing order): the presenter drives the
 * steps through it, and the host's fragments reach the shared BookingState via getFeatureComponent.
 */
interface BookingFlowView : MvpView, AppComponent {
    /** Finishes the screen; a non-null data is handed back as the result. */
    fun closeActivity(data: Intent?)
    fun getJobType(): String
    /** Back action of the flow. */
    fun startJob()
    /** Proceed action of the flow's button. */
    fun refreshJob()
    fun hideLoading()
    fun setProgressStep(step: Int)
    fun setMaxProgress(max: Int)
    fun showFragment(fragment: Fragment, enterAnim: Int, exitAnim: Int)
    fun updateButtonText(text: String)
    /** Asks the user to log in / give an email address before the order can be sent. */
    fun openEmailAddress()
    /** Hides the step bar and the action button (the success page). */
    fun dismissProgress()
}
