/*
 * Drives a step-by-step quote flow on a FunnelStepView kept in valueOrNull. start initialises the
 * steps and shows the first fragment. onNext advances only after the view's canProceed stream
 * emits true. onBack leaves the flow from the ADDRESS or SUCCESS step and otherwise shows the
 * previous fragment. Every view call uses a safe call, so nothing happens while no view is held.
 */
package app.quote6

import androidx.fragment.app.Fragment
import app.di.factory.DisposableValueHolder
import app.gutter.view.FunnelStepView
import app.generated.AttrIds
import jobflow.JobFlowState
import jobflow.JobStep
import app.media2.DisposableUtils
import javax.inject.Inject

class CustomQuotePresenter @Inject constructor() : DisposableValueHolder<FunnelStepView>() {

    /**
     * Shows the given fragment with forward or back animations, then updates the step counter, the
     * title and the next button for the step that is now current.
     */
    private fun applyStep(customQuoteData: JobFlowState, fragment: Fragment, back: Boolean) {

        if (back) {
            valueOrNull?.onPhotoResult(fragment, AttrIds.backEnterAnim, AttrIds.backExitAnim)
        } else {
            valueOrNull?.onPhotoResult(fragment, AttrIds.forwardEnterAnim, AttrIds.forwardExitAnim)
        }

        // The index shown is one-based, so a stepIndex of 0 shows as 1.
        valueOrNull?.setStepIndex(customQuoteData.stepIndex + 1)
        valueOrNull?.showStepTitle(customQuoteData.steps.size - 1)

        // Steps before REVIEW get "NEXT", REVIEW gets "SUBMIT FOR QUOTE", SUCCESS disables the
        // button, and any other step leaves the view unchanged.
        when (customQuoteData.getCurrentStep()) {
            JobStep.ADDRESS -> {
                valueOrNull?.setNextEnabled(true)
                valueOrNull?.showError("NEXT")
            }

            JobStep.CUSTOM_JOB_TYPE -> {
                valueOrNull?.setNextEnabled(true)
                valueOrNull?.showError("NEXT")
            }

            JobStep.SCHEDULE -> {
                valueOrNull?.setNextEnabled(true)
                valueOrNull?.showError("NEXT")
            }

            JobStep.NOTES -> {
                valueOrNull?.setNextEnabled(true)
                valueOrNull?.showError("NEXT")
            }

            JobStep.PHOTOS -> {
                valueOrNull?.setNextEnabled(true)
                valueOrNull?.showError("NEXT")
            }

            JobStep.REVIEW -> {
                valueOrNull?.setNextEnabled(true)
                valueOrNull?.showError("SUBMIT FOR QUOTE")
            }

            JobStep.SUCCESS -> {
                valueOrNull?.setNextEnabled(false)
            }

            else -> {}
        }
    }

    fun onBack(customQuoteData: JobFlowState) {

        if (customQuoteData.getCurrentStep() == JobStep.ADDRESS || customQuoteData.getCurrentStep() == JobStep.SUCCESS) {
            valueOrNull?.finishStep()
        } else {
            applyStep(customQuoteData, customQuoteData.previousFragment(), true)
        }
    }

        fun onNext(customQuoteData: JobFlowState) {

            // Moves to the next step only when the view reports that the current one is valid
            valueOrNull?.canProceed()?.doOnSubscribe {
                // The REVIEW step shows the loading state while every other step shows the
                // progress state.
                if(customQuoteData.getCurrentStep() == JobStep.REVIEW) {
                    valueOrNull?.showLoading()
                } else {
                    valueOrNull?.showProgress()
                }
            }?.doFinally { onQuoteDisposed() }?.subscribe({
                // A false result keeps the current step and does not move the flow.
                if(it) {
                    applyStep(customQuoteData, customQuoteData.nextFragment(), false)
            }
            }, {
                valueOrNull?.showThrowable(it)
            })?.let { DisposableUtils.addTo(it, disposables) }
        }

        private fun onQuoteDisposed() {
            valueOrNull?.hideProgress()
            valueOrNull?.hideProgress4()
        }

        /**
         * initSteps runs before nextFragment, so the first applyStep works on freshly initialised
         * steps.
         */
        fun start(customQuoteData: JobFlowState) {
            customQuoteData.initSteps()
            applyStep(customQuoteData, customQuoteData.nextFragment(), false)
        }
}
