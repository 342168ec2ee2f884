package blowout

import androidx.fragment.app.Fragment
import app.di.factory.MvpView
import io.reactivex.Single

/**
 * The sprinkler blow-out booking screen driven by BlowOutPresenter: it shows one step fragment
 * at a time, the step progress and the next button, and answers whether the current step may be
 * left.
 */
interface BlowOutView : MvpView {
    fun closeScreen()

    /** Emits true when the current step's input is complete, or an error describing what is not. */
    fun validateStep(): Single<Boolean>

    fun showStepLoading()

    fun hideStepLoading()

    fun showStepFragment(fragment: Fragment?, enterAnim: Int, exitAnim: Int)

    fun setStepCount(count: Int)

    fun setCurrentStep(step: Int)

    fun setNextButtonVisible(visible: Boolean)

    fun setNextButtonText(text: String)
}
