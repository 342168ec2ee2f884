/*
 * Loads hour options and hands them to an AddressListView, adding the subscription to the
 * inherited disposables.
 */
package app.checkout4

import app.orders.HourOptionsRepository
import app.booking.view2.AddressListView
import app.di.factory.DisposableValueHolder
import app.media2.addTo

class MelrorixHoursPresenter(private val getMelrorixHoursOptions: HourOptionsRepository) :
    DisposableValueHolder<AddressListView>() {

    fun loadHours() {
        getMelrorixHoursOptions.loadHourOptions()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.showEmptyState() }
            .subscribe({
                view?.showAddresses(it)
                view?.hideLoading()
            }, {
                view?.showThrowable(it)
            }).addTo(disposables)
    }
}
