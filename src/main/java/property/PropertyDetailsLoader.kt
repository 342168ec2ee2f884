/*
 * Loads the property details for an id from the address service. The request runs on the io
 * scheduler, results are delivered on the Android main thread, and they pass through
 * ResponseErrorTransformer. The result maps string keys to lists of PropertyDetail.
 */
package property

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import com.valbenex.app.services.AddressService
import io.reactivex.Observable
import propertyform.PropertyDetail
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class PropertyDetailsLoader @Inject constructor(private val addressService: AddressService) {

    fun fetchPropertyDetails(id: String): Observable<HashMap<String, ArrayList<PropertyDetail>>> {
        return addressService.getPropertyDetails(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(ResponseErrorTransformer())

    }

}
