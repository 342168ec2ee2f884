/*
 * Sends an edited address to the address service. The response's driveway, fence, pet, sprinkler,
 * staking and gate fields are copied into an update request. That request goes out with the stored
 * customer id and the given address id, and the resulting stream is delivered on the Android main
 * thread and passed through ResponseErrorTransformer.
 */
package addressupdate

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import app.prefs.UserPrefs
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.services.AddressService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import user.profile.UpdateAddressRequest

class AddressUpdateUseCase @Inject constructor(
    private val addressService: AddressService,
    private val preferences: UserPrefs
) {
    fun updateAddress(addressID: String, valbenexAddress: AddressResponse): Observable<Unit> {
        return with(valbenexAddress) {
            val updateAddressRequest = UpdateAddressRequest(
                drivewayNarrow = drivewayNarrow,
                drivewayWidth = drivewayWidth,
                drivewayLength = drivewayLength,
                drivewayShape = drivewayShape,
                drivewayType = drivewayType,
                duration = duration,
                hasFence = hasFence,
                fenceGateSize = fenceGateSize,
                hasPets = hasPets,
                hasSprinkler = hasSprinkler,
                drivewayDimensionsUpdated = drivewayDimensionsUpdated,
                isStaked = isStaked,
                gateAccessCode = gateAccessCode
            )
            // subscribeOn applies to the upstream call wherever it sits in the chain, so the
            // request runs on the io scheduler even though it is written after observeOn.
            addressService
                .updateAddress(preferences.customerId, addressID, updateAddressRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(ResponseErrorTransformer())
        }
    }
}
