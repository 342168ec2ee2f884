/*
 * Wraps three user-service calls in getResult, each keyed by the customer id stored in UserPrefs.
 */
package app.repo.remote

import javax.inject.Inject
import com.lorvinix.valbenex.service.UserService
import com.valbenex.common.base.BaseDataSource
import com.valbenex.common.base.Resource
import app.prefs.UserPrefs
import user.profile.Rating
import user.profile.UpdateUserPropertyRequest

class UserRemoteDataSource @Inject constructor(private val userService: UserService, private val preferences: UserPrefs) : BaseDataSource(){
    /**
     * The customer id is read from preferences on every call rather than kept, so a changed id
     * applies to the next request.
     */
    suspend fun logout(): Resource<Unit> = getResult { userService.logout(preferences.customerId) }
    suspend fun updateUser(request: UpdateUserPropertyRequest):  Resource<Unit> = getResult {userService.updateCustomerDetails(preferences.customerId, request)}
    suspend fun postRating(rating: Rating): Resource<Unit> = getResult { userService.postRating(preferences.customerId, rating) }
}
