/*
 * Uploads images through the remote data source, attaching the customer ID from user preferences
 * to single uploads, and forwards batch photo uploads as a one-value flow.
 */
package app.payments.repo

import app.prefs.UserPrefs
import app.repo.remote.UploadImageRemoteDataSource
import response.ImageUploadResult
import com.valbenex.common.base.BaseRepository
import com.valbenex.common.base.Resource
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class UploadImageRepository @Inject constructor(
        private val valbenexPreferences: UserPrefs,
        private val uploadImageDataSource: UploadImageRemoteDataSource) : BaseRepository() {

    suspend fun uploadImage(file: File): Resource<ImageUploadResult> {
        // The customer ID is read from preferences on every call, so a changed ID applies to the
        // next upload.
        return uploadImageDataSource.uploadImage(valbenexPreferences.customerId, file)
    }

    suspend fun uploadAllPhotos(id: String, photos: List<String>): Flow<Resource<Unit>> {
        // The batch upload runs only once this flow is collected.
        return flow {
            emit(uploadImageDataSource.uploadAllPhotos(id, photos))
        }
    }

}
