package app.data2

import app.di.factory.ResponseErrorTransformer
import com.valbenex.app.services.CustomerService

class UserAttributesRepository(private val customerService: CustomerService) {

    /**
     * Takes no customer id; the response is read as a string-to-string map.
     */
    fun fetchUserAttributes() = customerService.getUserAttributes()
            .subscribeOn(rq.a_2.b())
            .observeOn(vp.a_2.a())
            .compose(ResponseErrorTransformer<HashMap<String,String>>())
}
