package app.payments.repo

import app.repo.remote.AddressRemoteDataSource
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.Resource
import java.io.File
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import melrorix.LawnSizeResponse
import user.profile.CreateAddressRequest
import user.profile.UpdateAddressRequest

/**
 * The customer's addresses: list, load, create, update, delete, make default, lawn sizes and the
 * address photo. Each call goes to [AddressRemoteDataSource] and answers with a [Resource].
 */
class AddressRepository @Inject constructor(
    private val addressRemoteDataSource: AddressRemoteDataSource,
    private val uploadImageRepository: UploadImageRepository
) {

    /** Emits LOADING, then the customer's addresses (or the error). */
    fun getAddresses(): Flow<Resource<List<AddressResponse>>> = flow {
        emit(Resource.loading())
        emit(addressRemoteDataSource.getAllAddress())
    }

    suspend fun getAddressById(addressId: String): Resource<AddressResponse> =
        addressRemoteDataSource.getAddressById(addressId)

    suspend fun createAddress(request: CreateAddressRequest): Resource<AddressResponse> =
        addressRemoteDataSource.createAddress(request)

    suspend fun updateAddress(addressId: String, request: UpdateAddressRequest): Resource<Unit> =
        addressRemoteDataSource.updateAddress(addressId, request)

    suspend fun deleteAddress(addressId: String): Resource<Unit> =
        addressRemoteDataSource.deleteAddress(addressId)

    suspend fun makeDefault(addressId: String): Resource<Unit> =
        addressRemoteDataSource.makeDefault(addressId)

    /** Lawn sizes estimated for a place not saved yet; the address id is sent empty. */
    suspend fun getLawnSizeByPlaceId(placeId: String): Resource<ArrayList<LawnSizeResponse>> =
        addressRemoteDataSource.getLawnSize("", placeId)

    /** Lawn sizes of a saved address; the place id is sent empty. */
    suspend fun getLawnSizeByAddressId(addressId: String): Resource<ArrayList<LawnSizeResponse>> =
        addressRemoteDataSource.getLawnSize(addressId, "")

    /**
     * Uploads [file], then stores its URL as the address photo. Emits LOADING, then the new photo
     * URL, or the error of whichever step failed.
     */
    fun uploadAddressPhoto(addressId: String, file: File): Flow<Resource<String?>> = flow {
        emit(Resource.loading())
        val upload = uploadImageRepository.uploadImage(file)
        val photoUrl = upload.data?.photoUrl
        if (upload.status != Resource.Status.SUCCESS || photoUrl == null) {
            emit(Resource.error(upload.message ?: "Failed to upload the address picture"))
            return@flow
        }
        val update = addressRemoteDataSource.updateAddress(addressId, UpdateAddressRequest(photoUrl = photoUrl))
        if (update.status == Resource.Status.SUCCESS) {
            emit(Resource.success(photoUrl))
        } else {
            emit(Resource.error(update.message ?: "Failed to update the address picture"))
        }
    }
}
