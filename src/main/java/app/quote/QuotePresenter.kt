/*
 * Drives a step-by-step order flow on an attached screen, held as a nullable value, so every
 * screen call is skipped when none is attached. A data change closes the screen at the address or
 * success step and otherwise shows the current step. Submitting waits on the screen's confirmation
 * stream and advances to the next step on a true result or on error code 4059. Subscriptions go
 * into the holder's disposables.
 */
package app.quote

import android.app.Activity
import androidx.fragment.app.Fragment
import app.aerial.order.AerialPhotographyData
import app.aerial.order.DataState
import app.di.factory.DisposableValueHolder
import app.generated.AttrIds
import app.prefs.UserPrefs
import app.media2.addTo
import app.screen.AppScreen
import com.valbenex.app.error.PMException
import javax.inject.Inject

class QuotePresenter @Inject constructor(private val preferences: UserPrefs) : DisposableValueHolder<AppScreen>() {

    fun onDataChanged(data: AerialPhotographyData) {
        if (data.currentStep == DataState.ADDRESS) {
            value?.closeActivity()
            return
        }
        if (data.currentStep == DataState.SUCCESS) {
            value?.closeActivity(Activity.RESULT_OK)
            return
        }

        renderStep(data, data.currentFragment, true)
    }

    /**
     * Forward moves use the enter and exit animations, backward moves the pop variants; it then
     * passes the step count less one and the one-based index, so index 0 gives 1.
     */
    private fun renderStep(data: AerialPhotographyData, fragment: Fragment, next: Boolean) {
        if (next) {
            value?.replaceFragment2(fragment, AttrIds.enterAnim, AttrIds.exitAnim)
        } else {
            value?.replaceFragment2(fragment, AttrIds.popEnterAnim, AttrIds.popExitAnim)
        }
        value?.setMessageRes(data.steps.size - 1)
        value?.setTitleRes2(data.currentIndex + 1)

        when (data.currentStep) {
            DataState.ORDER_SUMMARY -> {
                value?.setLoading(true)
                value?.showMessage("PLACE ORDER")
            }
            DataState.SUCCESS -> {
                value?.setLoading(false)
            }
            else -> {
                value?.setLoading(true)
                value?.showMessage("NEXT")
            }
        }
    }

    fun submitQuote(data: AerialPhotographyData) {
        val next = value?.confirmation

        // On subscription, the order summary step shows progress and any other step goes back
        // first; both outcomes clear the dialog and the progress.
        next?.doOnSubscribe {
            if (data.currentStep == DataState.ORDER_SUMMARY) {
                value?.showProgress()
            } else {
                value?.onBackPressed2()
            }
        }?.doFinally {
            value?.dismissDialog()
            value?.hideProgress()
        }?.subscribe(
            {
                if (it) {
                    // next step
                    renderStep(data, data.nextFragment(), false)
                }
            },
            {
                // Error 4059 is not shown as an error: it marks the data for retry, keeps the user
                // message and still advances.
                if (it is PMException && it.errorCode == 4059) {
                    // update state
                    data.requiresRetry = true
                    // update message
                    data.userMessage = it.userMessage
                    // move to next step
                    renderStep(data, data.nextFragment(), false)
                } else {
                    // handle other
                    value?.showThrowable(it)
                }
            }
        )?.addTo(disposables)
    }

    fun continueWithoutSubscription(data: AerialPhotographyData) {
        data.hasProfileText = preferences.profileText.length > 0
        data.reset()
        renderStep(data, data.nextFragment(), false)
    }
}
