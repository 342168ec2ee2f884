/*
 * Loads the addons for a plan and addon id from QuoteRepository and shows them on the attached
 * AddressView, with a progress indicator while the request runs. Before each addon is wrapped in a
 * GeneralAddonItem, its quantity is restored from the SelectionViewModel's selections map. Each
 * item also gets a QuantityStore that writes back into that same map, so the map carries
 * quantities across loads and item edits.
 */
package app.address2

import app.api.job.QuoteRepository
import app.bindingadapters.valueOrDefault
import app.di.factory.DisposableValueHolder
import app.plans.GeneralAddonItem
import app.ui.AddressView
import app.viewmodel.SelectionViewModel
import com.lorvinix.valbenex.service.response.active.GeneralAddonResponse
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AddonsPresenter @Inject constructor(private val elmowRemoteRepo: QuoteRepository) : DisposableValueHolder<AddressView>() {

    /** Stores the quantity chosen for an addon id in the selection model. */
    class QuantityStore(private val selection2: SelectionViewModel) : (Int?, Int?) -> Unit {
        override fun invoke(id: Int?, quantity: Int?) {
            // An item without an id has nothing to store under.
            selection2.selections[id ?: return] = quantity ?: 0
        }
    }

    fun loadAddons(planId: String?, addonId: String?, viewModel: SelectionViewModel) {
        // If either id is null, no request is made and the view gets neither progress nor a
        // result.
        if (planId != null && addonId != null) {
            elmowRemoteRepo.getAddonById(planId, addonId)
                .doOnSubscribe(::acceptDoOnSubscribe)
                .doFinally { findView()?.hideProgress() }
                .subscribe({ acceptResponse(it, viewModel) }, ::acceptError)
        }
    }


    private fun acceptDoOnSubscribe(d: Disposable) {
        findView()?.showProgress()
    }

    private fun acceptResponse(response: GeneralAddonResponse, viewModel: SelectionViewModel) {
        findView()?.showCity(response.pageHeading ?: "")
        findView()?.showStreet(response.pageDescription ?: "")
        findView()?.showErrorMessage(response.imageUrl ?: "")
        findView()?.let { v ->
            v.showAddresses(response.generalAddons?.map {
                // An id with no stored selection falls back to valueOrDefault(0), so the addon
                // starts at quantity 0.
                it.userOrderQuantity = viewModel.selections[it.id].valueOrDefault(0)
                GeneralAddonItem(it, QuantityStore(viewModel))
            } ?: listOf())
        }
    }

    private fun acceptError(e: Throwable) {
        findView()?.showThrowable(e)
    }
}
