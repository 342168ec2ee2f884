package app.data2

import app.di.factory.ResponseErrorTransformer
import app.prefs.UserPrefs
import com.valbenex.app.services.CustomerService
import c8.c_2
import io.reactivex.Observable
import java.io.File

class CustomerUpdateRepository(
        private val customerService: CustomerService,
        private val preferences: UserPrefs,
        private val imageUploader:FileUploadRepository
) {
    /**
     * Without a file only the details are sent; with one, the upload must succeed first and its
     * image URL goes into body.
     */
    fun updateCustomerWithPhoto(
            body: Body,
            file: File? = null
    ): Observable<Unit> {
        if(file == null) return updateCustomerDetails(body)
        return imageUploader.uploadFile(preferences.customerId,file)
                .flatMap {
                    // Changes the caller's body, so its photo URL stays replaced even if the
                    // update then fails.
                    body.setPhotoUrl(it.getImage())
                    updateCustomerDetails(body)
                }
    }

    private fun updateCustomerDetails(
            body: Body
    ): Observable<Unit> {
        return customerService
                .updateCustomerDetails(preferences.customerId, body)
                .subscribeOn(rq.a_2.b())
                .observeOn(vp.a_2.a())
                .compose(ResponseErrorTransformer<Unit>())
    }
    /**
     * photoUrl is the only field that can change after construction, through setPhotoUrl.
     */
    data class Body(
            @c_2("email")
            private val email: String? = null,
            @c_2("name")
            private val name: String? = null,
            @c_2("old_password")
            private val oldpassword: String? = null,
            @c_2("password")
            private val password: String? = null,
            @c_2("photo_url")
            private var photoUrl: String? = null,
            @c_2("phone_number")
            private val phoneNumber: String? = null,
            @c_2("stripe_token")
            private val cardTokens: String? = null
    ) {
        fun setPhotoUrl(url:String?){
            photoUrl = url
        }
    }
}
