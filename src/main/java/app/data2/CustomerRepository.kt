/*
 * Fetches the customer for the stored customer id on the IO scheduler and delivers it on the main
 * thread after ResponseErrorTransformer.
 */
package app.data2

import app.di.factory.ResponseErrorTransformer
import app.prefs.UserPrefs
import user.Customer
import javax.inject.Inject
import com.valbenex.app.services.CustomerService

class CustomerRepository @Inject constructor(
        private val customerService: CustomerService,
        val valbenexPreferences: UserPrefs
) {
    fun fetchCustomer() = customerService.getCustomer(valbenexPreferences.customerId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(ResponseErrorTransformer<Customer>())
            .doOnNext {
                // Each fetched customer replaces the cached profile, and this write runs on the
                // main thread because it comes after observeOn.
                valbenexPreferences.profile = it
            }
}
