package app.ui.contract

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.di.factory.MvpView
import trimming.TrimmingPlanData

/**
 * Screen operations a presenter may call on its attached view.
 */
interface ScreenView : MvpView {

    override fun showProgress()
    override fun hideProgress()
    fun replaceFragment(fragment: Fragment, container: Int, index: Int)
    fun finishActivity()
    fun setTitleRes(title: Int)
    fun setTitleRes3(title: Int)
    fun showEmpty()
    fun hideEmpty()
    fun showOrderSummary(plan: TrimmingPlanData)
    /** Asks the user to add a payment card before the job can be created. */
    fun showCardRequired()
    /** Shows and hides the spinner on the action button. */
    fun showLoader()
    fun hideLoader()
    fun clearInput()
    fun resetForm()
    fun setButtonText(text: String)
    fun getContext(): Context
    /**
     * Passing no intent closes the screen with a null result intent.
     */
    fun closeActivity(resultIntent: Intent? = null)

}
