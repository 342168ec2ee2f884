/*
 * Calls the login and token services: email login returns the customer wrapped in a Resource by
 * BaseDataSource's getResult, while the token refresh stores the new session token in UserPrefs
 * and returns nothing.
 */
package app.repo.remote

import javax.inject.Inject
import com.lorvinix.valbenex.service.LoginService
import com.valbenex.app.services.TokenService
import com.valbenex.common.base.BaseDataSource
import com.valbenex.common.base.Resource
import app.prefs.UserPrefs
import app.data2.SessionTokenRepository.TokenRequestBody
import customer.CustomerResponse
import app.media2.TextFormatter

class LoginRemoteDataSource @Inject constructor(private val loginService: LoginService, private val tokenService: TokenService,
                            private val valbenexPreferences: UserPrefs) : BaseDataSource(){

    suspend fun loginViaEmail(email: String, password: String): Resource<CustomerResponse> {
        return getResult {
            // Basic auth header built from the encoded "email:password" pair
            loginService.loginViaEmail("Basic " + TextFormatter.toBase64("$email:$password"))
        }
    }

    /**
     * Sends the customer id and refresh token read from UserPrefs, so both must be stored before
     * this is called.
     */
    suspend fun getSessionTokenFromTokenService() {
        val tokenResponse = tokenService.getSessionTokenCoroutine(
            TokenRequestBody(
                valbenexPreferences.customerId,
                valbenexPreferences.refreshToken
            )
        )
        // On an unsuccessful response the stored session token stays unchanged.
        if (tokenResponse.isSuccessful) {
            val response = tokenResponse.body()
            valbenexPreferences.sessionToken = response?.token!!
        }
    }

}
