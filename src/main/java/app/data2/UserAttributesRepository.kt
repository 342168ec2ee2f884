/*
 * Fetches the user's attributes as a string-to-string map, subscribing on IO and delivering on the
 * main thread after ResponseErrorTransformer, with no caching.
 */
package app.data2

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import com.valbenex.app.services.CustomerService

class UserAttributesRepository @Inject constructor(private val customerService: CustomerService) {

    fun fetchUserAttributes() = customerService.getUserAttributes()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(ResponseErrorTransformer<HashMap<String,String>>())
}
