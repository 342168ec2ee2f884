/*
 * RxJava transformer that turns a stream of Retrofit Responses into their bodies or a PMException.
 * Network failures are first recast as synthetic error responses with a JSON ErrorResponse body,
 * so they follow the same path as real HTTP errors. A successful response emits its body. Any
 * other response has its body parsed for status_code and message, which are raised as a
 * PMException.
 */
package app.di.factory

import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.valbenex.app.error.PMException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class ResponseErrorTransformer<T> : io.reactivex.ObservableTransformer<Response<T>, T> {

    override fun apply(upstream: io.reactivex.Observable<Response<T>>): io.reactivex.ObservableSource<T> {
        return upstream.onErrorReturn { throwable ->

            // Request timed out.
            if (throwable is SocketTimeoutException)
                // Example: a timeout becomes HTTP 5002 whose body parses back to PMException(-1,
                // "connection timed out!").
                Response.error(5002, GsonInstrumentation.toJson(com.google.gson.Gson(), ErrorResponse(-1, "connection timed out!")).toResponseBody("application/json".toMediaType()))
            else if (throwable is UnknownHostException || throwable is IOException)
                // UnknownHostException is itself an IOException, so any IOException gets status 29
                // and the offline message.
                Response.error(5000, GsonInstrumentation.toJson(com.google.gson.Gson(),
                        ErrorResponse(29, "It seems like you are not connected to internet world. Please connect and try again.")).toResponseBody("application/json".toMediaType()))
            else
                Response.error(5001, GsonInstrumentation.toJson(com.google.gson.Gson(), ErrorResponse(2000, throwable.localizedMessage ?: "")).toResponseBody("application/json".toMediaType()))

        }.flatMap { response ->
            if (response.isSuccessful) {
                io.reactivex.Observable.just(response.body())
            } else {
                // A missing error body makes Gson return null, and a non-JSON body throws. Both
                // fall back to the HTTP code and reason phrase, so a 404 with an HTML body becomes
                // PMException(404, response.message()).
                val errorResponse = try {
                    GsonInstrumentation.fromJson(com.google.gson.Gson(), response.errorBody()?.string(), ErrorResponse::class.java)
                } catch (e: com.google.gson.JsonParseException) {
                    null
                } ?: ErrorResponse(response.code(), response.message())
                io.reactivex.Observable.error(PMException(errorResponse.statusCode, errorResponse.message))
            }
        }
    }
}
