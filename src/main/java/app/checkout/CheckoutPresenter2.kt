/*
 * Drives a multi-page checkout flow held in a SaltingOrderFlow by turning its current page into
 * fragment swaps, progress values and button state on the attached CloseableView. handleStep
 * closes the activity or steps back. The other three public methods move the flow forward: two of
 * them do so only after an Rx call succeeds or fails with code 4059. All page changes go through
 * renderStep. The view is read through value on every use, so view calls are skipped while no view
 * is attached, and both subscriptions are added to disposables.
 */
package app.checkout

import addressupdate.AddressUpdateUseCase
import android.app.Activity
import androidx.fragment.app.Fragment
import app.di.factory.DisposableValueHolder
import app.media2.addTo
import app.prefs.UserPrefs
import app.salting.SaltingOrderFlow
import app.salting.SaltingPage
import com.valbenex.app.error.PMException
import view.contracts.CloseableView
import app.generated.AttrIds
import javax.inject.Inject

/**
 * Presenter for the checkout flow: handles step transitions and the driveway address update.
 */
class CheckoutPresenter2 @Inject constructor(
    private val valbenexPreferences: UserPrefs,
    private val updateaAddress: AddressUpdateUseCase
) : DisposableValueHolder<CloseableView>() {

    /**
     * Swaps in the given fragment, using the enter/exit animation pair when backwards is true and
     * the pop pair otherwise, then sets progress and button state from the flow. With 4 pages at
     * index 1, showProgress gets 3 and hideProgress gets 2. The order-summary page gets an enabled
     * "PLACE ORDER" button, SUCCESS gets a disabled button in loading state, and every other page
     * gets an enabled "NEXT" button. Nothing happens when no view is attached.
     */
    private fun renderStep(data: SaltingOrderFlow, fragment: Fragment, backwards: Boolean) {
        value?.also { view ->
            when {
                backwards -> view.replaceFragment4(fragment, AttrIds.enter, AttrIds.exit)
                else -> view.replaceFragment4(fragment, AttrIds.popEnter, AttrIds.popExit)
            }
            view.showProgress(data.pages.size - 1)
            view.hideProgress(data.pageIndex + 1)
            when (data.currentPage) {
                SaltingPage.ORDER_SUMMURY -> {
                    view.setEnabled(true)
                    view.showText("PLACE ORDER")
                }
                SaltingPage.SUCCESS -> {
                    view.setEnabled(false)
                    view.setLoading(true)
                }
                else -> {
                    view.setEnabled(true)
                    view.showText("NEXT")
                }
            }
        }
    }

    /**
     * On the ADDRESS page the activity closes without a result, and on SUCCESS it closes with
     * RESULT_OK. On any other page the flow steps back and the returned fragment is shown with the
     * backwards animations.
     */
    fun handleStep(saltingData: SaltingOrderFlow) {
        when {
            saltingData.currentPage === SaltingPage.ADDRESS -> {
                value?.closeActivity()
            }
            saltingData.currentPage === SaltingPage.SUCCESS -> {
                value?.closeActivity(Activity.RESULT_OK)
            }
            else -> {
                val checkouter = saltingData.goBack()
                renderStep(saltingData, checkouter, true)
            }
        }
    }

    /**
     * Copies the driveway size, length and addon flag from the flow into its address and marks the
     * dimensions as updated, then sends the address to the update use case.
     */
    fun saveAddress(saltingData: SaltingOrderFlow) {
        val address = saltingData.addressResponse
        address?.also {
            it.drivewayWidth = saltingData.areaSize
            it.drivewayLength = saltingData.areaLength
            it.drivewayDimensionsUpdated = true
            it.drivewayNarrow = saltingData.hasAddons
        }

        // When both ids are null this also matches, and null is written as the default address.
        if (saltingData.addressResponse?.id == valbenexPreferences.defaultAddress?.id) {
            valbenexPreferences.defaultAddress = saltingData.addressResponse
        }

        // addressResponse must be non-null here, or !! throws before any request is made. The id
        // falls back to an empty string only when the address has no id. doFinally hides progress
        // after both success and error.
        updateaAddress.updateAddress(saltingData.addressResponse?.id ?: "", saltingData.addressResponse!!)
            .doOnSubscribe { value?.showProgress() }
            .doFinally { value?.hideProgress() }
            .subscribe(
                {
                    val toBeRendered = saltingData.advance()
                    renderStep(saltingData, toBeRendered, false)
                },
                {
                    // Error code 4059 does not block the flow
                    when ((it as? PMException)?.errorCode) {
                        4059 -> {
                            val toBeRendered = saltingData.advance()
                            renderStep(saltingData, toBeRendered, false)
                        }
                        else -> {
                            value?.showThrowable(it)
                        }
                    }
                }
            )?.also {
                it.addTo(disposables)
            }
    }

    /**
     * Advances the flow only when the view's visibility stream emits true; false values are
     * ignored, and without a view no subscription is made. On subscribe, the order-summary page
     * shows progress, while other pages only call getRouter and discard its result. Keyboard and
     * progress are hidden once the stream completes or fails.
     */
    fun validateDriveway(saltingData: SaltingOrderFlow) {
        val saltingFlow = value?.getVisibilityStream()
            ?.doOnSubscribe {
                when {
                    saltingData.currentPage === SaltingPage.ORDER_SUMMURY -> value?.showProgress()
                    else -> value?.getRouter()
                }
            }?.doFinally { value?.hideKeyboard(); value?.hideProgress() }

        saltingFlow?.subscribe(
            {
                when {
                    it -> {
                        val toBeRendered = saltingData.advance()
                        renderStep(saltingData, toBeRendered, false)
                    }
                }
            },
            {
                // Error code 4059 carries the zone and does not block the flow
                when {
                    it is PMException && it.errorCode == 4059 -> {
                        // The exception's userMessage is stored as the flow's zone before the flow
                        // advances.
                        saltingData.zone = it.userMessage
                        val toBeRendered = saltingData.advance()
                        renderStep(saltingData, toBeRendered, false)
                    }
                    else -> {
                        value?.showThrowable(it)
                    }
                }
            }
        )?.also {
            it.addTo(disposables)
        }
    }

    /**
     * loading is true exactly when the stored profile text is non-empty. The pages are rebuilt
     * before the flow advances and renders forwards.
     */
    fun proceedToPayment(saltingData: SaltingOrderFlow) {
        saltingData.loading = valbenexPreferences.profileText.isNotEmpty()

        saltingData.buildPages()
        val checkoutPage = saltingData.advance()
        renderStep(saltingData, checkoutPage, false)
    }
}
