/*
 * Fetches custom quote details for an address and reports them to the attached TrimmingPlansView,
 * showing its empty state while the request runs.
 */
package app.velrero

import app.di.factory.DisposableValueHolder
import app.quote3.QuoteRepository
import app.quote5.CustomQuoteResponse
import app.view3.TrimmingPlansView
import javax.inject.Inject

class AddressLookupPresenter @Inject constructor(
        private val getCustomQuoteDetails: QuoteRepository
) : DisposableValueHolder<TrimmingPlansView>() {

    fun lookUpAddress(addressId: String?, onResult: (Boolean) -> Unit, addressCallBack: (CustomQuoteResponse) -> Unit) {
        // A null id returns at once, without touching the view or calling either callback.
        if (addressId == null) {
            return
        }

        // Both callbacks go straight to the repository. Each view call uses ?. so a detached view
        // is skipped. doFinally hides the empty state after success or error.
        getCustomQuoteDetails.fetchQuoteItems(addressId, onResult, addressCallBack)
                .doOnSubscribe { view?.showEmptyState() }
                .doFinally { view?.hideEmptyState() }
                .subscribe({
                    view?.showPlans(it)
                }, {
                    view?.showThrowable(it)
                })
    }
}
