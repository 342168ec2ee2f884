/*
 * Runs a suspend network call and turns its Retrofit response or exception into a Resource,
 * logging each failure; subclasses call getResult with their own API call.
 */
package com.valbenex.common.base

import com.google.gson.Gson
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

open class BaseDataSource {
    protected suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {
        try {
            val response = call()
            if (response.isSuccessful) {
                return Resource.success(data = response.body())
            }
            // A missing error body becomes an empty string, which Gson parses to null, so the
            // message falls back to the HTTP code and reason, for example "404 Not Found".
            val errorResponse = response.errorBody()?.string() ?: ""

            val error = Gson().fromJson(errorResponse, ApiError::class.java)

            val errorMessage =  error?.message ?: "${response.code()} ${response.message()}"
            return error(errorMessage,error?.statusCode, error?.availableJobTypes)
        } catch (e: Exception) {
            // Rethrown so coroutine cancellation propagates instead of turning into an error
            // Resource.
            if (e is CancellationException) throw e
            val errorMessage =  if (e is UnknownHostException) {
                "It seems like you are not connected to internet world. Please connect and try again.";
            } else {
                e.message ?: e.toString()
            }

            return error(errorMessage)
        }
    }

    private fun <T> error(
        message: String,
        statusCode: Int? = null,
        jobTypes: List<String>? = null
    ): Resource<T> {
        timber.log.Timber.e(message)
        return Resource.error(message, errorCode = statusCode, jobTypes = jobTypes)
    }
}
