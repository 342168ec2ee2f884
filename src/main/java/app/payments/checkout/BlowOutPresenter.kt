/*
 * Drives a multi-step sprinkler booking flow, swapping step fragments into a BlowOutView and
 * keeping its counter and next button in sync. startStep shows the first step, loadNextStep
 * validates before moving forward, and onBlowOutStarted moves back or closes. All three end in
 * applyStep, which reads step state after the target fragment is fetched. View calls are skipped
 * when no view is attached.
 */
package app.payments.checkout

import androidx.fragment.app.Fragment
import blowout.BlowOutView
import app.sprinkler.booking.SprinklerBookingData
import app.sprinkler.booking.SprinklerStep
import com.valbenex.app.error.PMException
import app.di.factory.DisposableValueHolder
import app.generated.AttrIds
import app.prefs.UserPrefs
import app.media2.DisposableUtils
import javax.inject.Inject

class BlowOutPresenter @Inject constructor(private val valbenexPreferences: UserPrefs) : DisposableValueHolder<BlowOutView>() {

    fun onBlowOutStarted(sprinklerBlowOutData: SprinklerBookingData) {
        // On the address step or after success, back closes the screen; any other step goes to the
        // previous fragment with back animations.
        if(sprinklerBlowOutData.currentStep != SprinklerStep.ADDRESS && sprinklerBlowOutData.currentStep != SprinklerStep.SUCCESS) {
            applyStep(sprinklerBlowOutData, sprinklerBlowOutData.previousFragment(), true)
        }
        else {
            value?.closeScreen()
        }
    }

    fun loadNextStep(sprinklerBlowOutData : SprinklerBookingData) {
        value?.validateStep()
                ?.doOnSubscribe { if(sprinklerBlowOutData.currentStep == SprinklerStep.ORDER_SUMMURY) {
                    value?.showProgress()
                } else {
                    value?.showStepLoading()
                } }
                ?.doFinally { value?.hideStepLoading()
                    value?.hideProgress() }
                ?.subscribe({ if(it) {
                    applyStep(sprinklerBlowOutData, sprinklerBlowOutData.nextFragment(), false)
                } }, {
                    var handled = false
                    // Error 4059 still advances the flow, keeping its message as the coupon code
                    if(it is PMException && it.errorCode == 4059) {
                        sprinklerBlowOutData.couponCode =  it.userMessage
                        applyStep(sprinklerBlowOutData, sprinklerBlowOutData.nextFragment(), false)
                        handled = true
                    }
                    if(!handled) {
                        value?.showThrowable(it)
                    }
                })
                ?.let { DisposableUtils.addTo(it, compositeDisposable) }
    }

    fun startStep(sprinklerBlowOutData : SprinklerBookingData) {
        // hasCard is true only when the stored profile text is non-empty, and it is set before
        // buildSteps runs.
        sprinklerBlowOutData.hasCard = (valbenexPreferences.profileText.isNotEmpty())
        sprinklerBlowOutData.buildSteps()
        applyStep(sprinklerBlowOutData, sprinklerBlowOutData.nextFragment(), false)
    }

    private fun applyStep(a: SprinklerBookingData, targetFragment: Fragment?, isEnabled: Boolean) {
        val view = value
        when(isEnabled) {
            true -> {
                view?.showStepFragment(targetFragment, AttrIds.backEnterAnim, AttrIds.backExitAnim)
            }
            else -> {
                view?.showStepFragment(targetFragment, AttrIds.nextEnterAnim, AttrIds.nextExitAnim)
            }
        }

        // With 5 steps at index 0, the view gets a count of 4 and current step 1.
        view?.setStepCount(a.steps.size - 1)
        view?.setCurrentStep(a.currentStepIndex + 1)

        when(a.currentStep) {
            SprinklerStep.ORDER_SUMMURY -> {
                view?.setNextButtonVisible(true)
                view?.setNextButtonText("PLACE ORDER")
            }
            SprinklerStep.SUCCESS -> {
                view?.setNextButtonVisible(false)
            }
            else -> {
                view?.setNextButtonVisible(true)
                view?.setNextButtonText("NEXT")
            }
        }
    }
}
