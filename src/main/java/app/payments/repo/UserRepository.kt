/*
 * Wraps remote user calls in cold flows that emit loading and then the server result, keeping the
 * locally stored profile in step. updateUserWithPicture uploads an optional image first and passes
 * its URL into updateUser, which writes the request's fields to preferences only after a
 * successful response; logout clears preferences under the same condition.
 */
package app.payments.repo

import javax.inject.Inject
import app.prefs.UserPrefs
import app.repo.remote.UserRemoteDataSource
import com.valbenex.common.base.Resource
import kotlinx.coroutines.flow.flow
import java.io.File
import user.profile.Rating
import user.profile.UpdateUserPropertyRequest

class UserRepository @Inject constructor(
    private val userRemoteDataSource: UserRemoteDataSource,
    private val uploadImageRepository: UploadImageRepository,
    private val valbenexPreferences: UserPrefs
) {
    /**
     * Only non-null request fields overwrite the cached profile; with no cached profile the safe
     * calls change nothing and null is stored again.
     */
    private suspend fun updateUser(request: UpdateUserPropertyRequest): Resource<Unit> {
        val result= userRemoteDataSource.updateUser(request)
        if (result.status == Resource.Status.SUCCESS && result.data != null){
            val profile = valbenexPreferences.profile
            request.email?.let {
                profile?.email = it
            }
            request.phoneNumber?.let {
                profile?.phoneNumber = it
            }
            request.name?.let {
                profile?.name = it
            }
            request.photoUrl?.let {
                profile?.photoUrl = it
            }
            valbenexPreferences.profile = profile
        }
        return result
    }

    /**
     * Nothing runs until the flow is collected, and each collection sends a new logout request.
     */
    fun logout() = flow {
        emit(Resource.loading())
        val result = userRemoteDataSource.logout()
        if (result.status == Resource.Status.SUCCESS && result.data != null){
            valbenexPreferences.clear()
        }
        emit(result)
    }

    fun postRating(feedback: String) = flow {
        emit(Resource.loading())
        emit(userRemoteDataSource.postRating(Rating(feedback)))
    }

    fun updateUserWithPicture(request: UpdateUserPropertyRequest, file: File?) = flow<Resource<Unit>> {
        emit(Resource.loading())
        if (file == null){
            emit(updateUser(request))
            return@flow
        }
        val uploadResult = uploadImageRepository.uploadImage(file)
        if (uploadResult.status == Resource.Status.SUCCESS && uploadResult.data != null){
            // This mutates the caller's request, so the uploaded URL stays on it afterwards.
            request.apply {
                photoUrl = uploadResult.data!!.photoUrl
            }
            emit(updateUser(request))
        } else if (uploadResult.status == Resource.Status.ERROR){
            emit(Resource.error(uploadResult.message ?: "Failed to upload the profile picture"))
        }
    }
}
