package views

import androidx.fragment.app.Fragment
import app.di.factory.MvpView
import io.reactivex.Single

/**
 * The step host of a booking flow driven by CustomQuotePresenter: it shows each step's fragment,
 * the step indicator and the submit button, and reports whether the shown step may go on.
 */
interface PetWasteView : MvpView {
    fun showFragment(fragment: Fragment, enterAnim: Int, exitAnim: Int)
    /** Sets the number of steps of the indicator. */
    fun showProgressMax(max: Int)
    /** Sets the 1-based index of the current step. */
    fun showTitle(title: Int)
    /** Shows or hides the submit button. */
    fun setLoading(loading: Boolean)
    fun showButtonText(text: String)
    /** Emits whether the current step's fragment accepts its input. */
    fun observeResult(): Single<Boolean>
    /** Shows a spinner on the submit button while a step is checked. */
    fun showLoader()
    fun hideLoader()
    fun onReset()
    fun close()
}
