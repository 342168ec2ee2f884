package app.data2

import app.di.factory.ResponseErrorTransformer
import app.prefs.UserPrefs
import app.responses.OtpResponse
import c8.c_2
import com.valbenex.app.services.TokenService
import io.reactivex.Observable

class SessionTokenRepository(
        private val tokenService: TokenService,
        val valbenexPreferences: UserPrefs
) {
    fun fetchSessionToken(): Observable<OtpResponse> {
        // Exchanges the saved customer id and refresh token for a session token; a response
        // without a token saves an empty string.
        return tokenService.getSessionTokenAsync(TokenRequestBody(valbenexPreferences.customerId, valbenexPreferences.refreshToken))
                .subscribeOn(rq.a_2.b())
                .observeOn(vp.a_2.a())
                .compose(ResponseErrorTransformer<OtpResponse>())
                .doOnNext {
                    valbenexPreferences.sessionToken = it.getToken().orEmpty()
                }
    }

    /**
     * Also used by SessionTokenAuthenticator for its synchronous refresh.
     */
    data class TokenRequestBody(
            @c_2("id")
            private val id: String,
            @c_2("refreshToken")
            private val token: String
    )
}
