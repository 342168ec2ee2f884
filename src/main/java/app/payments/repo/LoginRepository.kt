/*
 * Handles email login and logout through LoginRemoteDataSource. A successful login with data
 * writes the refresh token and customer id into UserPrefs and registers that id with Intercom
 * before the result is emitted.
 */
package app.payments.repo

import javax.inject.Inject
import app.prefs.UserPrefs
import app.repo.remote.LoginRemoteDataSource
import com.valbenex.common.base.Resource
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import customer.CustomerResponse

class LoginRepository @Inject constructor(
    private val loginRemoteDataSource: LoginRemoteDataSource,
    val valbenexPreferences: UserPrefs
) {
    /**
     * Only requests a session token from the token service. Stored preferences are left as they
     * are.
     */
    suspend fun logout() {
        loginRemoteDataSource.getSessionTokenFromTokenService()
    }

    fun loginViaEmail(email: String, password: String): Flow<Resource<CustomerResponse?>> = flow {
        emit(Resource.loading())
        val result = loginRemoteDataSource.loginViaEmail(
            email = email,
            password = password
        )
        val data = result.data
        // Both a SUCCESS status and non-null data are required. Missing token or id fields are
        // stored as empty strings.
        if (result.status == Resource.Status.SUCCESS && data != null) {
            valbenexPreferences.refreshToken = data.refreshToken ?: ""
            valbenexPreferences.customerId = data.customerId ?: ""
            val registration =
                Registration.create().withUserId(valbenexPreferences.customerId)
            Intercom.client().registerIdentifiedUser(registration)
        }
        // Emitted after the preference writes, so collectors of a success already see the stored
        // values. Failures pass through unchanged.
        emit(result)
    }

}
