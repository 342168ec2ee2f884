/*
 * Loads a price from a PriceSource and shows it on a ManageAddressView through showError, with a
 * leading dollar sign, and shows the currency through showMessage. Each subscription is added to
 * the inherited disposables, and stopRotation runs once a load ends, whether it succeeded or
 * failed.
 */
package app.pricing.presenter

import android.app.Application
import app.di.factory.DisposableValueHolder
import app.media2.PriceFormatter
import app.media2.addTo
import address.contracts.ManageAddressView
import model.price.PriceSource
import javax.inject.Inject

class ServicePricePresenter @Inject constructor(private val app: Application) : DisposableValueHolder<ManageAddressView>() {

    private val currentView: ManageAddressView?
        get() = view

    fun fetchPrice(priceSource: PriceSource?) {
        if (priceSource == null) {
            // Without a source no request is made, and a fixed text is shown instead.
            currentView?.showError("\$Custom")
        } else {
            priceSource.loadPrices(app)
                .doOnSubscribe { currentView?.hideLoading() }
                .doFinally { onFinally() }
                .subscribe( {
                    currentView?.showError("\$" + PriceFormatter.format(it.price.toDouble()))
                    currentView?.showMessage(it.currency)
                },{
                    // On failure the price text is cleared to an empty string.
                    currentView?.showError("")
                }).addTo(disposables)
        }
    }

    private fun onFinally() {
        currentView?.stopRotation()
    }

}
