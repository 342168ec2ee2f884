/*
 * Sends an invite through CustomerService and returns it as an Observable that runs on the IO
 * scheduler, delivers on the main thread and passes errors through ResponseErrorTransformer.
 * InviteBody is the request payload, and its SerializedName annotations fix the Gson key names.
 */
package app.invite

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import com.google.gson.annotations.SerializedName
import com.valbenex.app.services.CustomerService
import io.reactivex.Observable

class InviteRepository @Inject constructor(
    private val customerService: CustomerService
) {
    fun inviteUser(body: InviteBody): Observable<Unit> {
        return customerService.inviteUser(body)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose<Unit>(ResponseErrorTransformer<Unit>())
    }

    /**
     * Each property is paired with a snake_case key through SerializedName, for example phones with
     * phone_numbers.
     */
    data class InviteBody(
        @SerializedName("phone_numbers")
        val phones: List<String>,
        @SerializedName("emails")
        val email: List<String>,
        @SerializedName("link")
        val link: String,
        @SerializedName("referral_amount")
        val referalAmount: Int,
    )
}
