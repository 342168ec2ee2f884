/*
 * Updates the stored customer's account details, with an optional photo upload first. With a file,
 * FileUploadRepository uploads it, the returned image URL is set on the body, and flatMap chains
 * the update call. Without a file, the body goes straight to the update call. Both calls use the
 * customer id held in preferences.
 */
package app.data2

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import app.prefs.UserPrefs
import com.valbenex.app.services.CustomerService
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import java.io.File

class CustomerUpdateRepository @Inject constructor(
        private val customerService: CustomerService,
        private val preferences: UserPrefs,
        private val imageUploader:FileUploadRepository
) {
    fun updateDetails(
            body: CustomerUpdateBody,
            file: File? = null
    ): Observable<Unit> {
        // With no file the upload is skipped, and photoUrl keeps whatever value the caller put in
        // the body.
        if(file == null) return updateCustomerDetails(body)
        return imageUploader.uploadFile(preferences.customerId,file)
                .flatMap {
                    // This mutates the caller's body object, so a body reused later still carries
                    // the uploaded URL.
                    body.setPhotoUrl(it.getImage())
                    updateCustomerDetails(body)
                }
    }

    private fun updateCustomerDetails(
            body: CustomerUpdateBody
    ): Observable<Unit> {
        return customerService
                .updateCustomerDetails(preferences.customerId, body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(ResponseErrorTransformer<Unit>())
    }
    /**
     * Gson sends each field under its SerializedName key. photoUrl is the only field that can
     * change after construction.
     */
    data class CustomerUpdateBody(
            @SerializedName("email")
            private val email: String? = null,
            @SerializedName("name")
            private val name: String? = null,
            @SerializedName("old_password")
            private val oldpassword: String? = null,
            @SerializedName("password")
            private val password: String? = null,
            @SerializedName("photo_url")
            private var photoUrl: String? = null,
            @SerializedName("phone_number")
            private val phoneNumber: String? = null,
            @SerializedName("stripe_token")
            private val cardTokens: String? = null
    ) {
        fun setPhotoUrl(url:String?){
            photoUrl = url
        }
    }
}
