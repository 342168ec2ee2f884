package sprinklerview

import androidx.fragment.app.Fragment
import blowout.BlowOutView
import io.reactivex.Single

/**
 * The sprinkler blow-out screen as its activity implements it. BlowOutPresenter drives it through
 * BlowOutView; each of those calls is passed on here to the activity's own member.
 */
interface SprinklerBlowOutView : BlowOutView {
    fun setButtonText2(text: String)

    /** Shows the next button (and step progress) again. */
    fun onRetryClicked()

    /** Hides the next button (and step progress), as on the final step. */
    fun onSubmitPressed()

    fun onStepChanged(step: Int)

    fun onProgressChanged(progress: Int)

    fun showFragment(fragment: Fragment, id: Int, index: Int)

    fun getOnNextResult(): Single<Boolean>

    fun setProgressVisible(visible: Boolean)

    override fun validateStep(): Single<Boolean> = getOnNextResult()

    override fun showStepLoading() = setProgressVisible(true)

    override fun hideStepLoading() = setProgressVisible(false)

    /** A null fragment leaves the current step on screen. */
    override fun showStepFragment(fragment: Fragment?, enterAnim: Int, exitAnim: Int) {
        fragment?.let { showFragment(it, enterAnim, exitAnim) }
    }

    override fun setStepCount(count: Int) = onStepChanged(count)

    override fun setCurrentStep(step: Int) = onProgressChanged(step)

    override fun setNextButtonVisible(visible: Boolean) = if (visible) onRetryClicked() else onSubmitPressed()

    override fun setNextButtonText(text: String) = setButtonText2(text)
}
