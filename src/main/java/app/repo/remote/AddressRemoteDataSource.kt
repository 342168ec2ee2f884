/*
 * Wraps remote address calls as suspend functions, each handing one service request to the
 * inherited getResult so callers receive a Resource instead of the raw response. Create, delete,
 * lookup, listing, default and update requests go to AddressService, while lawn sizes come from
 * AddressServiceNode. Only the default and update calls also read the customer id from UserPrefs.
 */
package app.repo.remote

import com.lorvinix.valbenex.service.AddressService
import com.lorvinix.valbenex.service.AddressServiceNode
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.BaseDataSource
import com.valbenex.common.base.Resource
import app.prefs.UserPrefs
import melrorix.LawnSizeResponse
import user.profile.CreateAddressRequest
import user.profile.UpdateAddressRequest
import javax.inject.Inject

class AddressRemoteDataSource @Inject constructor(
    private val addressService: AddressService,
    private val addressServiceNode: AddressServiceNode,
    private val valbenexPreferences: UserPrefs
) : BaseDataSource() {

    suspend fun createAddress(request: CreateAddressRequest): Resource<AddressResponse> {
        return getResult {

            addressService.createAddress(request)
        }

    }

    suspend fun deleteAddress(addressId: String): Resource<Unit> {
        return getResult {
            addressService.deleteAddress(addressId)
        }
    }

    suspend fun getAddressById(addressId: String): Resource<AddressResponse> {
        return getResult {
            addressService.getAddressById(addressId)
        }
    }

    suspend fun getAllAddress(): Resource<List<AddressResponse>> {
        return getResult {
            addressService.getAllAddress()
        }
    }
    /**
     * Unlike the other methods, this one uses AddressServiceNode and passes sizeId and lawnName
     * through unchanged, in that order.
     */
    suspend fun getLawnSize(sizeId:String,lawnName:String): Resource<ArrayList<LawnSizeResponse>> {
        return getResult {
            addressServiceNode.getLawnSize(sizeId,lawnName)

        }
    }

    /**
     * Each call sends whatever customer id the preferences hold at that moment, paired with
     * addressId, so the id must already be stored before this runs.
     */
    suspend fun makeDefault(addressId: String): Resource<Unit> {
        return getResult {
            addressService.setDefaultAddress(valbenexPreferences.customerId, addressId)
        }
    }

    /**
     * As in makeDefault, the customer id is read from preferences at call time and sent ahead of
     * addressId and the request body.
     */
    suspend fun updateAddress(addressId: String, request: UpdateAddressRequest): Resource<Unit>{
        return getResult {
            addressService.updateAddress(valbenexPreferences.customerId, addressId, request)
        }
    }
}
