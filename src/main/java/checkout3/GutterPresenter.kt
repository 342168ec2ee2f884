/*
 * Drives a step-by-step booking flow hosted in a MulchFlowView by swapping in one fragment per
 * step. prepareGutter builds the steps and shows the first fragment. onGutterStep walks back or
 * closes the activity, and observeGutter moves forward when the view's back-press stream emits.
 * Every fragment change goes through showGutterFragment, which picks slide animations by direction
 * and updates progress, title and button label. All view calls use the inherited mContract and do
 * nothing when it is null.
 */
package checkout3

import android.app.Activity
import androidx.fragment.app.Fragment
import app.booking7.BookingFlow
import app.booking7.BookingStep
import app.di.factory.DisposableValueHolder
import app.generated.AttrIds
import app.media2.DisposableUtils
import app.prefs.UserPrefs
import com.valbenex.app.error.PMException
import navigation2.MulchFlowView
import javax.inject.Inject

class GutterPresenter @Inject constructor(private val preferences: UserPrefs) : DisposableValueHolder<MulchFlowView>() {

    /**
     * Goes one step back, or leaves the flow on the address and success steps.
     */
    fun onGutterStep(gutterData: BookingFlow) {
        if (gutterData.currentStep == BookingStep.ADDRESS) {
            mContract?.closeActivity()
        } else if (gutterData.currentStep == BookingStep.SUCCESS) {
            mContract?.closeActivity(Activity.RESULT_OK)
        } else {
            // Any other step moves back one, with back set to true so the reverse slide animations
            // run.
            showGutterFragment(gutterData, gutterData.previousStep(), true)
        }
    }

    fun observeGutter(gutterData: BookingFlow) {
        val pressMax = mContract?.observeBackPress()
        // When the stream is subscribed, the order summary step shows progress; every other step
        // calls getCheckoutState instead.
        val addOnNetworkError = pressMax?.doOnSubscribe {
            if (gutterData.currentStep == BookingStep.ORDER_SUMMARY) {
                mContract?.showProgress()
            } else {
                mContract?.getCheckoutState()
            }
        }
        // doFinally runs on completion, error or disposal, so goBack and hideProgress happen
        // however the stream ends.
        val updateNetworkDialog = addOnNetworkError?.doFinally {
            mContract?.goBack()
            mContract?.hideProgress()
        }

        val subscribe = updateNetworkDialog?.subscribe({
            // Only a true emission advances; false leaves the current fragment in place.
            if (it) {
                showGutterFragment(gutterData, gutterData.nextStep(), false)
            }
        }, {
            // Error code 4059 is not reported as a failure. The flow is marked as custom pricing,
            // keeps the error's user message as notes and still advances.
            if (it is PMException && it.errorCode == 4059) {
                gutterData.isCustomPricing = true
                gutterData.notesText = it.userMessage
                showGutterFragment(gutterData, gutterData.nextStep(), false)
            } else {
                mContract?.showThrowable(it)
            }
        })
        // The subscription joins the inherited disposables so it is tracked with the holder's
        // others.
        subscribe?.let { DisposableUtils.addTo(it, disposables) }
    }

    fun prepareGutter(gutterdata: BookingFlow) {
        gutterdata.isLoaded = preferences.profileText.isNotEmpty()
        // The steps are built before nextStep is asked for the first fragment.
        gutterdata.buildSteps()
        showGutterFragment(gutterdata, gutterdata.nextStep(), false)
    }

    private fun showGutterFragment(gutter: BookingFlow, fragment: Fragment, back: Boolean) {
        // The property is read once, so every call below goes to the same contract reference.
        val mContract = mContract
        if (back) {
            mContract?.replaceFragment3(fragment, AttrIds.slideIn,
                    AttrIds.popSlideOut)
        } else {
            mContract?.replaceFragment3(fragment, AttrIds.slideOut,
                    AttrIds.popSlideIn)
        }
        // For example, five steps set the progress to 4, and step index 0 shows the title number
        // 1.
        mContract?.setProgressStep(gutter.steps.size - 1)
        mContract?.setLoadingTitle(gutter.stepIndex + 1)
        when (gutter.currentStep) {
            BookingStep.ORDER_SUMMARY -> {
                mContract?.setLoading(true)
                mContract?.showError("PLACE ORDER")
            }
            BookingStep.CUSTOM_PRICE -> {
                mContract?.setLoading(true)
                mContract?.showError("SUBMIT FOR QUOTE")
            }
            // The success step turns loading off and sets no button label.
            BookingStep.SUCCESS -> {
                mContract?.setLoading(false)
            }
            else -> {
                mContract?.setLoading(true)
                mContract?.showError("NEXT")
            }
        }
    }
}
