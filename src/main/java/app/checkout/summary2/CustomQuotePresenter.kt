/*
 * Runs a multi-step booking flow for the attached view. prepareData fills the flow from stored
 * preferences and a remote config flag, then shows the next fragment. updateStepUi then sets the
 * transition, the progress max, the title and a button label that depend on the current step.
 * submitOrder moves the flow forward when the view's result stream succeeds, and onSubmitClicked
 * closes the view, updates a quote remotely or redraws the current step. Both subscriptions are
 * added to compositeDisposable, and every view call is null-safe, so nothing happens while no view
 * is attached.
 */
package app.checkout.summary2

import androidx.fragment.app.Fragment
import app.api.job.JobRepository
import app.booking6.BookingFlow
import app.booking6.BookingStep
import views.PetWasteView
import app.di.factory.DisposableValueHolder
import app.generated.AttrIds
import app.media2.DisposableUtils
import app.prefs.UserPrefs
import com.valbenex.app.error.PMException
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import javax.inject.Inject

class CustomQuotePresenter @Inject constructor(
    private val valbenexPreferences: UserPrefs,
    private val fireBaseRemoteConfigHelper: RemoteConfigSource,
    private val jobRemoteRepo: JobRepository
) : DisposableValueHolder<PetWasteView>() {

    /**
     * The ORDER_SUMMURY step shows progress and every other step shows the loader. doFinally hides
     * both, so the indicator clears on success, error or disposal. A true result advances with the
     * back transition, and a false result leaves the step unchanged.
     */
    fun submitOrder(petWasteData: BookingFlow) {
        view?.observeResult()?.doOnSubscribe {
            if (petWasteData.currentStep == BookingStep.ORDER_SUMMURY) {
                view?.showProgress()
            } else {
                view?.showLoader()
            }
        }
            ?.doFinally {
                view?.hideLoader()
                view?.hideProgress()
            }
            ?.subscribe({
                if (it)
                    updateStepUi(petWasteData, petWasteData.nextFragment(), isNext = false)
            }, {
                // A PMException with code 4059 counts as a quote result: its userMessage becomes
                // customPrice and the flow advances as it does on success. Any other error is
                // shown to the user.
                if (it is PMException && it.errorCode == 4059) {
                    petWasteData.customPrice = it.userMessage
                    updateStepUi(petWasteData, petWasteData.nextFragment(), isNext = false)
                } else
                    view?.showThrowable(it)
            })
            ?.let { DisposableUtils.add(it, compositeDisposable) }
    }


    /**
     * Sets hasSprinklers (true when profileText is non-empty) and isPremium from the remote flag
     * before populateSteps runs. It then shows nextFragment with the back transition.
     */
    internal fun prepareData(petWasteData: BookingFlow) {
        petWasteData.apply {
            hasSprinklers = valbenexPreferences.profileText.isNotEmpty()
            isPremium = fireBaseRemoteConfigHelper.isShowNewMowzPlanScreen
            populateSteps()

        }
        updateStepUi(petWasteData, petWasteData.nextFragment(), isNext = false)
    }


    private fun updateStepUi(
        customQuoteData: BookingFlow,
        fragment: Fragment,
        isNext: Boolean
    ) {
        if (isNext)
            view?.showFragment(fragment, AttrIds.enterNext, AttrIds.exitNext)
        else
            view?.showFragment(fragment, AttrIds.enterBack, AttrIds.exitBack)

        // The progress max is the last step's index, so five steps give 4. The title is 1-based,
        // so stepIndex 0 shows 1.
        view?.showProgressMax(customQuoteData.steps.size - 1)
        view?.showTitle(customQuoteData.stepIndex + 1)
        customQuoteData.let {
            // Every step except SUCCESS sets loading to true. PRICE sets no button text, so the
            // previous label stays.
            when (it.currentStep) {
                BookingStep.PRICE -> {
                    view?.setLoading(true)

                }
                BookingStep.CUSTOM -> {
                    view?.setLoading(true)
                    view?.showButtonText("SUBMIT FOR QUOTE")
                }
                BookingStep.ORDER_SUMMURY -> {
                    view?.setLoading(true)
                    view?.showButtonText("PLACE ORDER")
                }
                BookingStep.SUCCESS -> {
                    view?.setLoading(false)
                }

                else -> {
                    view?.setLoading(true)
                    view?.showButtonText("NEXT")
                }
            }
        }
    }


    /**
     * ADDRESS and SUCCESS close the view. MOWZ_GRASS_LENGTH first sends an empty mowz value for
     * lawnId, or for an empty string when lawnId is null. All other steps redraw currentFragment
     * with the forward transition.
     */
    fun onSubmitClicked(customQuoteData: BookingFlow) {

        customQuoteData.let {
            when (it.currentStep) {
                BookingStep.ADDRESS -> {
                    view?.close()
                }
                BookingStep.SUCCESS -> {
                    view?.close()
                }
                BookingStep.MOWZ_GRASS_LENGTH -> {
                    jobRemoteRepo.updateQuote(
                        it.lawnId ?: "",
                        hashMapOf<String, Any?>("mowz" to "")
                    )
                        .doOnSubscribe {
                            view?.showLoader()
                        }
                        .doFinally {
                            view?.hideLoader()
                        }
                        .subscribe({
                            // On success customFlow is cleared before the step UI is redrawn. On
                            // error the throwable is shown and the step stays.
                            customQuoteData.customFlow = false
                            updateStepUi(customQuoteData, customQuoteData.currentFragment(), true)

                        }, {
                            view?.showThrowable(it)
                        }).let { DisposableUtils.add(it, compositeDisposable) }
                }
                else -> {
                    updateStepUi(customQuoteData, customQuoteData.currentFragment(), true)
                }
            }
        }
    }

}
