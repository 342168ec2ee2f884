/*
 * Requests a driveway-sealing price for one address estimate and shows the outcome on a text-input
 * view. bindEstimate turns the estimate into request parameters, calls the service-plan
 * repository, and moves the view through progress, then either a formatted price, a custom-quote
 * message or a generic error. The estimate's selected flag is set from the outcome: false after a
 * price and true after the custom-quote error, so later code can read which path was taken.
 */
package app.driveway.presenter

import app.config.RequestKeys
import app.di.factory.DisposableValueHolder
import app.media2.PriceFormatter
import app.order.AddressParams
import app.prefs.UserPrefs
import app.serviceplan.ServicePlanRepository
import app.view.TextInputView
import com.valbenex.app.error.PMException
import com.valbenex.common.base.JobType
import veltatra.DrivewayQuoteRepository
import javax.inject.Inject

class DrivewayQuotePresenter @Inject constructor(
    private val getLandscapingPlan: DrivewayQuoteRepository,
    private val getServicePlan: ServicePlanRepository,
    private val valbenexPreferences: UserPrefs
) : DisposableValueHolder<TextInputView>() {
    /**
     * Holds the estimate most recently passed to bindEstimate.
     */
    private var estimate:AddressParams?=null
    fun onPlanRequested(){
        view?.clearInput()
    }

    fun bindEstimate(f: AddressParams?) {
        estimate = f
        // The !! on addressTypeId throws if f or its addressTypeId is null, so f is non-null from
        // here on; a missing address id is sent as an empty string.
        val params = hashMapOf<String, Any>(
            RequestKeys.addressIdKey to (f?.address?.id ?: ""),
            RequestKeys.roadConditionKey to f?.addressTypeId!!,
            RequestKeys.isSealedBeforeKey to f.isDefault!!,
            RequestKeys.crackftKey to f.quantity3
        )
        // Area takes precedence over dimensions: a weight of 12.5 sends only sqft, while null or
        // 0.0 sends width and length instead.
        if(f.weight!=null && f.weight!=0.0f) {
            params.put(RequestKeys.sqftKey, f.weight!!)
        }
        else{
            params.put(RequestKeys.widthKey,f.width)
            params.put(RequestKeys.lengthKey,f.length)
        }
        getServicePlan.fetchServicePlans(
            JobType.DRIVEWAYSEALING.apiName,
            params
        )
            .doOnSubscribe {
                view?.showProgress()
            }
            .doFinally {
                // doFinally runs after both success and error, so the progress indicator is always
                // hidden.
                view?.hideProgress()
            }
            .subscribe({
                f.selected = false
                view?.showSuccess("Your price : ")
                // Only the first plan's price is shown; an empty list leaves the input text
                // unchanged.
                if (it.isNotEmpty())
                    view?.setInputText(it[0].price?.let {
                        PriceFormatter.format(it.toFloat())
                    })
            },{throwable->
                if(throwable is PMException && throwable.errorCode == 4059) {
                    // Error code 4059 is handled as a normal outcome, showing a custom-quote text
                    // instead of the error.
                    f.selected = true
                    view?.setInputText("$ Custom")
                    view?.showSuccess("Due to the condition of your driveway, we’ll have to get a custom quote")
                }
                else
                    view?.showThrowable(throwable)
            })
    }




}
