/*
 * Drives a multi-step checkout flow held in a MelrorixRequest, turning step changes into fragment
 * swaps, step-indicator updates and button text on the attached BookingFlowView. prepareStep has
 * to run first, because it fills the steps and shows the first fragment; onDataChanged handles
 * moving back and placeOrder handles moving forward. Every view call uses a safe call, so with no
 * view attached those calls do nothing. The placeOrder subscription is added to the inherited
 * disposables.
 */
package app.checkout4

import android.app.Activity
import androidx.fragment.app.Fragment
import app.booking.view2.BookingFlowView
import app.di.factory.DisposableValueHolder
import app.generated.AttrIds
import app.media2.DisposableUtils
import app.prefs.UserPrefs
import com.valbenex.app.error.PMException
import melrorix.MelrorixRequest
import melrorix.RequestStep
import javax.inject.Inject

class CheckoutPresenter2 @Inject constructor(private val preferences: UserPrefs) : DisposableValueHolder<BookingFlowView>() {

    /**
     * The ADDRESS step closes the screen with no result code and SUCCESS closes it with RESULT_OK;
     * any other step shows the fragment returned by previousFragment().
     */
    fun onDataChanged(melrorixData: MelrorixRequest) {
        when {
            melrorixData.getCurrentStep() === RequestStep.ADDRESS -> view?.closeActivity()
            melrorixData.getCurrentStep() === RequestStep.SUCCESS -> view?.closeActivity(Activity.RESULT_OK)
            else -> {
                showStep(melrorixData, melrorixData.previousFragment(), true)
            }
        }
    }

    /**
     * Nothing subscribes when no view is attached. doFinally runs after both success and error. A
     * false success value leaves the step unchanged. Error code 4059 is not shown to the user: its
     * message is stored in addressNotes and the flow still moves forward.
     */
    fun placeOrder(melrorixData: MelrorixRequest) {
        (view?.observeLoading() ?: return)
            .doOnSubscribe {
                if (melrorixData.getCurrentStep() === RequestStep.ORDER_SUMMARY) view?.showProgress() else view?.getRouter()
            }
            ?.doFinally {
                view?.goBack()
                view?.hideProgress()
            }
            ?.subscribe({ success ->
                if (success) {
                    showStep(melrorixData, melrorixData.nextFragment(), false)
                }
            }, { throwable ->
                if (throwable is PMException && throwable.errorCode == 4059) {
                    melrorixData.addressNotes = (throwable as PMException).userMessage
                    showStep(melrorixData, melrorixData.nextFragment(), false)
                } else {
                    view?.showThrowable(throwable)
                }
            })
            ?.also { DisposableUtils.add(it, disposables) }
    }

    fun prepareStep(melrorixData: MelrorixRequest) {
        // sizeSelected is true only when the stored profile text is non-empty.
        melrorixData.sizeSelected = preferences.profileText.isNotEmpty()
        // Steps are populated before nextFragment() is asked for the first fragment to show.
        melrorixData.populateSteps()
        showStep(melrorixData, melrorixData.nextFragment(), false)
    }

    /**
     * Example: with 4 steps and currentStepIndex 0, the view gets showStep(3) and setStep(1).
     * SUCCESS turns loading off and sets no button text.
     */
    private fun showStep(melrorixData: MelrorixRequest, fragment: Fragment, forward: Boolean) {
        if (forward) {
            view?.replaceFragment(fragment, AttrIds.forwardEnter, AttrIds.forwardExit)
        } else {
            view?.replaceFragment(fragment, AttrIds.backEnter, AttrIds.backExit)
        }
        view?.showStep(melrorixData.steps.size - 1)
        view?.setStep(melrorixData.currentStepIndex + 1)
        when (melrorixData.getCurrentStep()) {
            RequestStep.ORDER_SUMMARY -> {
                view?.setLoading(true)
                view?.showMessage("PLACE ORDER")
            }
            RequestStep.SUCCESS -> view?.setLoading(false)
            else -> {
                view?.setLoading(true)
                view?.showMessage("NEXT")
            }
        }
    }

}
