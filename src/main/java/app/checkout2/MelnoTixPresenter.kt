/*
 * Moves a user through a multi-step booking flow held in a BookingFlowViewModel, swapping
 * fragments on the attached HomeView. The two save methods copy driveway values from the view
 * model onto its address and sync the stored default address. They then send the address through
 * AddressUpdateUseCase. Success, or a PMException with code 4059, advances one step; any other
 * error goes to the view. Every subscription joins the inherited disposables, and all navigation
 * ends in showStep, which sets the transition, bar colors and action label for the current page.
 */
package app.checkout2

import android.app.Activity
import androidx.fragment.app.Fragment
import app.generated.AttrIds
import app.di.factory.DisposableValueHolder
import app.booking3.BookingFlowViewModel
import app.booking3.PageType
import com.valbenex.app.error.PMException
import logging.Logger
import app.prefs.UserPrefs
import app.media2.addTo
import addressupdate.AddressUpdateUseCase
import app.view2.HomeView
import javax.inject.Inject

class MelnoTixPresenter @Inject constructor(private val preferences: UserPrefs, private val updateAddress: AddressUpdateUseCase) : DisposableValueHolder<HomeView>() {

    fun submitMelnoTixData(melnoTixData: BookingFlowViewModel) {
        // loading becomes true only when the saved profile text is non-empty. resetPages runs
        // before nextFragment so the first step is picked from the reset page state.
        melnoTixData.loading = preferences.profileText.isNotEmpty()
        melnoTixData.resetPages()
        showStep(melnoTixData, melnoTixData.nextFragment(), false)
    }

    fun saveFlow(melnoTixData: BookingFlowViewModel) {

        // Copies the view model's values onto the address; if address is null, each assignment is
        // skipped by the safe call.
        melnoTixData.address?.drivewayWidth = melnoTixData.snowDepth
        melnoTixData.address?.drivewayLength = melnoTixData.drivewayDepth
        melnoTixData.address?.drivewayDimensionsUpdated = true
        melnoTixData.address?.drivewayNarrow = melnoTixData.addonsEnabled
        melnoTixData.address?.drivewayType = melnoTixData.serviceDate
        melnoTixData.address?.drivewayShape = melnoTixData.imagePath
        melnoTixData.address?.isStaked = melnoTixData.drivewayStaked

        // Ids are compared with ==, so a null address id and no stored default address also count
        // as a match and overwrite the preference.
        if (melnoTixData.address?.id == preferences.defaultAddress?.id) {
            preferences.defaultAddress = melnoTixData.address
        }


        // A null id is sent as an empty string, but the !! throws before any request is made if
        // address itself is null.
        updateAddress.updateAddress(melnoTixData.address?.id ?: "", melnoTixData.address!!)
                .doOnSubscribe { view()?.showProgress() }
                .doFinally {
                    // doFinally hides progress after success, after error and on disposal alike.
                    view()?.hideProgress()
                }
                .apply {
                    subscribe({
                        showStep(melnoTixData, melnoTixData.nextFragment(), false)
                    }, {
                        // error 4059 still moves the flow to the next step
                        if (it is PMException && it.errorCode == 4059) {
                            showStep(melnoTixData, melnoTixData.nextFragment(), false)
                        } else {
                            view()?.showThrowable(it)
                        }
                    })?.addTo(disposables)
                }
    }

    fun onStepChanged(melnoTixData: BookingFlowViewModel) {
        // Going back from ADDRESS closes with no result code, and from SUCCESS closes with
        // RESULT_OK. Any other page shows the previous fragment with back animations.
        if (melnoTixData.getCurrentPage() == PageType.ADDRESS) {
            view()?.closeActivity()
            return
        }

        if (melnoTixData.getCurrentPage() == PageType.SUCCESS) {
            view()?.closeActivity(Activity.RESULT_OK)
            return
        }

        showStep(melnoTixData, melnoTixData.previousFragment(), true)
    }

    /**
     * Same steps as saveFlow, including treating 4059 as a success.
     */
    fun saveAndUpdateAddressRetry(melnoTixData: BookingFlowViewModel) {

        melnoTixData.address?.drivewayWidth = melnoTixData.snowDepth
        melnoTixData.address?.drivewayLength = melnoTixData.drivewayDepth
        melnoTixData.address?.drivewayDimensionsUpdated = true
        melnoTixData.address?.drivewayNarrow = melnoTixData.addonsEnabled

        // Same default-address sync as in saveFlow, including the null-id match.
        if (melnoTixData.address?.id == preferences.defaultAddress?.id) {
            preferences.defaultAddress = melnoTixData.address
        }

        updateAddress.updateAddress(melnoTixData.address?.id ?: "", melnoTixData.address!!)
                .doOnSubscribe { view()?.showProgress() }
                .doFinally {
                    view()?.hideProgress()
                }
                .apply {
                    subscribe({
                        showStep(melnoTixData, melnoTixData.nextFragment(), false)
                    }, {
                        if (it is PMException && it.errorCode == 4059) {
                            showStep(melnoTixData, melnoTixData.nextFragment(), false)
                        } else {
                            view()?.showThrowable(it)
                        }
                    })?.addTo(disposables)
                }
    }

    fun confirmOrder(melnoTixData: BookingFlowViewModel) {
        // Each true value from the view's back-pressed stream advances one step; false values are
        // ignored. A null view means nothing subscribes.
        view()?.getBackPressedEvents()
                ?.doOnSubscribe {
                    // The order summary page gets the normal progress indicator; every other page
                    // gets the blocking one. doFinally hides both.
                    if (melnoTixData.getCurrentPage() == PageType.ORDER_SUMMARY) {
                        view()?.showProgress()
                    } else {
                        view()?.showBlockingProgress()
                    }
                }?.doFinally {
                    view()?.hideBlockingProgress()
                    view()?.hideProgress()
                }?.apply {
                    subscribe({
                        if (it) {
                            showStep(melnoTixData, melnoTixData.nextFragment(), false)
                        }
                    }, {
                        if (it is PMException && it.errorCode == 4059) {
                            Logger.log("robin exception 4059")
                            // The error's userMessage is stored as jobNotes before moving to the
                            // next step.
                            melnoTixData.jobNotes = it.userMessage
                            showStep(melnoTixData, melnoTixData.nextFragment(), false)
                        } else {
                            Logger.log("robin exception not 4059")
                            view()?.showThrowable(it)
                        }
                    })?.addTo(disposables)
                }
    }

    private fun showStep(melnoTixData: BookingFlowViewModel, fragment: Fragment, backward: Boolean) {
        if (backward) {
            view()?.replaceFragment(fragment, AttrIds.enterBack, AttrIds.exitBack)
        } else {
            view()?.replaceFragment(fragment, AttrIds.enterForward, AttrIds.exitForward)
        }
        // For 5 pages with currentIndex 2, the toolbar gets 4 and the status bar gets 3.
        view()?.setToolbarColor(melnoTixData.pages.size - 1)
        view()?.setStatusBarColor(melnoTixData.currentIndex + 1)
        // The order summary shows the "PLACE ORDER" label, and success turns loading off and shows
        // the toolbar. Every other page shows "NEXT".
        if (melnoTixData.getCurrentPage() == PageType.ORDER_SUMMARY) {
            view()?.setLoading(true)
            view()?.showMessage("PLACE ORDER")
        } else if (melnoTixData.getCurrentPage() == PageType.SUCCESS) {
            view()?.setLoading(false)
            view()?.setToolbarVisible(true)
        } else {
            view()?.setLoading(true)
            view()?.showMessage("NEXT")
        }
    }
}
