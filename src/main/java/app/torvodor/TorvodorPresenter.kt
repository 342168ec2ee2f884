/*
 * Runs a multi-step booking flow for the attached view. It shows each step's fragment with forward
 * or back animations and sets the title, description and button for that step. It also saves the
 * answers into the booking address through the update use case, or places the order through the
 * view's resend-state stream, and moves to the next step when these succeed. Every public method
 * takes the same BookingState, whose currentStep and currentIndex decide what is shown, and every
 * subscription is added to disposables. showInitialStep must run first, because it resets the
 * steps.
 */
package app.torvodor

import android.app.Activity
import androidx.fragment.app.Fragment
import app.booking.BookingState
import app.booking.BookingStep
import app.di.factory.DisposableValueHolder
import app.generated.AttrIds
import app.media2.DisposableUtils
import app.prefs.UserPrefs
import app.verification.OtpView
import addressupdate.AddressUpdateUseCase
import com.valbenex.app.error.PMException
import logging.Logger
import javax.inject.Inject

class TorvodorPresenter @Inject constructor(
    private val valbenexPreferences: UserPrefs,
    private val updateAddress: AddressUpdateUseCase
) : DisposableValueHolder<OtpView>() {

    /**
     * Sets loading to true only when the saved profile text is non-empty, then resets the steps
     * and shows the first fragment with forward animations.
     */
    fun showInitialStep(torvodorData: BookingState) {

        torvodorData.loading = valbenexPreferences.profileText.isNotEmpty()
        torvodorData.resetSteps()
        showStepFragment(torvodorData, torvodorData.nextFragment(), false)
    }

    private fun showStepFragment(
        torvodorData: BookingState,
        fragment: Fragment,
        goingBack: Boolean
    ) {
        // Going back uses the back enter and exit animations, and every other move uses the
        // forward pair.
        if (goingBack) {
            view?.startFragmentForResult(
                fragment, AttrIds.backEnterAnim, AttrIds.backExitAnim
            )
        } else {
            view?.startFragmentForResult(
                fragment, AttrIds.forwardEnterAnim, AttrIds.forwardExitAnim
            )
        }
        // The description gets the step count minus one and the title gets the one-based position.
        // With 5 steps at index 0, this passes 4 and 1.
        view?.setDescription(torvodorData.steps.size - 1)
        view?.setTitle(torvodorData.currentIndex + 1)

        // Uses the step left current by nextFragment or previousFragment. ORDER_SUMMARY shows
        // "PLACE ORDER", SUCCESS clears loading and enables the button, and every other step shows
        // "NEXT".
        when (torvodorData.currentStep) {
            BookingStep.ORDER_SUMMARY -> {
                view?.setLoading(true)
                view?.showMessage("PLACE ORDER")
            }

            BookingStep.SUCCESS -> {
                view?.setLoading(false)
                view?.setButtonEnabled(true)
            }

            else -> {
                view?.setLoading(true)
                view?.showMessage("NEXT")
            }
        }
    }

    /**
     * Copies seven answer fields into the address before saving it. When the address is null these
     * writes are skipped, but the non-null assertion in the call below still runs.
     */
    fun submit(torvodorData: BookingState) {
        torvodorData.address?.drivewayWidth = torvodorData.snowDepth
        torvodorData.address?.drivewayLength = torvodorData.estimatedTime
        torvodorData.address?.drivewayDimensionsUpdated = true
        torvodorData.address?.drivewayNarrow = torvodorData.hasAddons
        torvodorData.address?.drivewayType = torvodorData.serviceDetails
        torvodorData.address?.drivewayShape = torvodorData.serviceNote
        torvodorData.address?.isStaked = torvodorData.stakedAnswer
        // When the edited address has the same id as the stored default, the default is replaced
        // before the request. This also matches when both ids are null.
        if (torvodorData.address?.id ==
            valbenexPreferences.defaultAddress?.id
        )
            valbenexPreferences.defaultAddress = torvodorData.address
        // Progress is shown on subscribe and hidden in doFinally, after either success or error.
        DisposableUtils.add(updateAddress.updateAddress(
            torvodorData.address?.id ?: "",
            torvodorData.address!!
        )
            .doOnSubscribe {
                view?.showProgress()
            }
            .doFinally {
                view?.hideProgress()
            }
            .subscribe({
                showStepFragment(torvodorData, torvodorData.nextFragment(), false)
            }, {
                // A PMException with code 4059 advances exactly like success. Any other error is
                // shown, and the current step stays.
                if (it is PMException && it.errorCode == 4059) {
                    showStepFragment(torvodorData, torvodorData.nextFragment(), false)
                } else
                    view?.showThrowable(it)
            }), disposables)
    }

    /**
     * On ADDRESS the activity closes with no result, and on SUCCESS it closes with RESULT_OK. Any
     * other step shows the previous fragment with back animations.
     */
    fun goBack(torvodorData: BookingState) {
        if (torvodorData.currentStep == BookingStep.ADDRESS) {
            view?.closeActivity()
        } else if (torvodorData.currentStep == BookingStep.SUCCESS) {
            view?.closeActivity(Activity.RESULT_OK)
        } else {
            showStepFragment(torvodorData, torvodorData.previousFragment(), true)
        }
    }

    /**
     * Same flow as submit, but it copies only the first four fields, leaving type, shape and
     * staked unchanged.
     */
    fun saveAndContinue(torvodorData: BookingState) {
        torvodorData.address?.drivewayWidth = torvodorData.snowDepth
        torvodorData.address?.drivewayLength = torvodorData.estimatedTime
        torvodorData.address?.drivewayDimensionsUpdated = true
        torvodorData.address?.drivewayNarrow = torvodorData.hasAddons
        if (torvodorData.address?.id ==
            valbenexPreferences.defaultAddress?.id
        )
            valbenexPreferences.defaultAddress = torvodorData.address
        DisposableUtils.add(updateAddress.updateAddress(
            torvodorData.address?.id ?: "",
            torvodorData.address!!
        )
            .doOnSubscribe {
                view?.showProgress()
            }
            .doFinally {
                view?.hideProgress()
            }
            .subscribe({
                showStepFragment(torvodorData, torvodorData.nextFragment(), false)
            }, {
                if (it is PMException && it.errorCode == 4059) {
                    showStepFragment(torvodorData, torvodorData.nextFragment(), false)
                } else
                    view?.showThrowable(it)
            }), disposables)
    }

    fun placeOrder(
        torvodorData: BookingState
    ) {
        // Nothing happens if the view is null or returns no stream.
        view?.observeResendState()?.let {
            DisposableUtils.add(it
                .doOnSubscribe {
                    // ORDER_SUMMARY uses the normal progress, and every other step uses the
                    // blocking one.
                    if (torvodorData.currentStep == BookingStep.ORDER_SUMMARY) {
                        view?.showProgress()
                    } else {
                        view?.showBlockingProgress()
                    }
                }
                .doFinally {
                    view?.hideKeyboard()
                    view?.hideProgress()
                }
                .subscribe({
                    // Only a true emission advances, and false leaves the step unchanged.
                    if (it) {
                        showStepFragment(torvodorData, torvodorData.nextFragment(), false)
                    }
                }, { res ->
                    if (res is PMException) {
                        // On code 4059 the exception's userMessage is stored as contactName, and
                        // then the flow advances.
                        if (res.errorCode == 4059) {
                            Logger.log("alex exception 4059")
                            torvodorData.contactName = res.userMessage
                            showStepFragment(torvodorData, torvodorData.nextFragment(), false)
                        } else {
                            Logger.log("alex exception not 4059")
                            view?.showThrowable(res)
                        }
                    } else {
                        Logger.log("alex exception not 4059")
                        view?.showThrowable(res)
                    }
                }), disposables)
        }
    }
}
