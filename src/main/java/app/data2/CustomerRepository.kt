package app.data2

import app.di.factory.ResponseErrorTransformer
import app.prefs.UserPrefs
import app.responses.CustomerResponse
import com.valbenex.app.services.CustomerService

class CustomerRepository(
        private val customerService: CustomerService,
        val valbenexPreferences: UserPrefs
) {
    /**
     * Loads the customer for the saved id and stores each response as the saved profile.
     */
    fun fetchCustomer() = customerService.getCustomer(valbenexPreferences.customerId)
            .subscribeOn(rq.a_2.b())
            .observeOn(vp.a_2.a())
            .compose(ResponseErrorTransformer<CustomerResponse>())
            .doOnNext {
                valbenexPreferences.profile = it
            }
}
