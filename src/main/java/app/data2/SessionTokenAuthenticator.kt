/*
 * Lets OkHttp recover from an authentication challenge by getting a new session token. It calls
 * the token service synchronously with the stored customer id and refresh token, saves the new
 * token, and returns the original request with a Bearer header. Returning null makes OkHttp give
 * up and hand back the failed response.
 */
package app.data2

import android.app.Application
import app.prefs.UserPrefs
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.valbenex.app.services.TokenService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import okhttp3.Request
import okhttp3.Authenticator
import okhttp3.Response
import okhttp3.Route

@Instrumented
class SessionTokenAuthenticator(
        private val valbenexPreferences: UserPrefs,
        private val application : Application
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // TokenService is looked up through the Hilt entry point on each call, not passed in
        // through the constructor.
        val tokenService = EntryPointAccessors.fromApplication(
                application,
                TokenServiceEntryPoint::class.java
        ).getTokenService()

        // Without a refresh token no refresh is tried and the challenge goes unanswered.
        if (valbenexPreferences.refreshToken.isNotEmpty()) {
            // execute() blocks the OkHttp thread that is handling the failed response until the
            // token call returns.
            val result = tokenService.getSessionToken(
                    SessionTokenRepository.TokenRequestBody(
                            valbenexPreferences.customerId,
                            valbenexPreferences.refreshToken
                    )
            ).execute()
            return if (result.isSuccessful) {
                // A successful response with no body or no token makes this line throw, not return
                // null.
                val token = result.body()?.getToken().let { it }!!

                // The new token is saved first, so later requests can read it from preferences.
                valbenexPreferences.sessionToken = token
                val builder=response.request
                        .newBuilder()
                        .header("Authorization","Bearer $token")

                // Build goes through New Relic's OkHttp instrumentation
                if(builder is Request.Builder) {
                    OkHttp3Instrumentation.build(builder)
                } else builder.build()

            } else {
                null
            }
        } else
            return null
    }

    /**
     * Hilt entry point that reaches the singleton-scoped TokenService from a class built without
     * injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface TokenServiceEntryPoint {
        fun getTokenService(): TokenService
    }
}
