/*
 * Refreshes the session token asynchronously with the stored customer id and refresh token. Each
 * response is passed through ResponseErrorTransformer, and its token is saved on the main thread.
 */
package app.data2

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import app.prefs.UserPrefs
import user.OtpResponse
import com.google.gson.annotations.SerializedName
import com.valbenex.app.services.TokenService
import io.reactivex.Observable

class SessionTokenRepository @Inject constructor(
        private val tokenService: TokenService,
        val valbenexPreferences: UserPrefs
) {
    fun fetchSessionToken(): Observable<OtpResponse> {
        return tokenService.getSessionTokenAsync(TokenRequestBody(valbenexPreferences.customerId, valbenexPreferences.refreshToken))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(ResponseErrorTransformer<OtpResponse>())
                .doOnNext {
                    // A response without a token stores an empty string, replacing any earlier
                    // session token.
                    valbenexPreferences.sessionToken = it.getToken().orEmpty()
                }
    }

    /**
     * Request body sent as "id" and "refreshToken". The authenticator builds the same body for its
     * synchronous refresh.
     */
    data class TokenRequestBody(
            @SerializedName("id")
            private val id: String,
            @SerializedName("refreshToken")
            private val token: String
    )
}
