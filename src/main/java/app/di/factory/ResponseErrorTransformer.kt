package app.di.factory

import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.valbenex.app.error.PMException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

class ResponseErrorTransformer<T> : io.reactivex.ObservableTransformer<Response<T>, T> {

    override fun a(upstream: io.reactivex.Observable<Response<T>>): io.reactivex.ObservableSource<T> {
        return upstream.onErrorReturn { throwable ->

            // Request timed out.
            if (throwable is SocketTimeoutException)
                Response.error(5002, okhttp3.ResponseBody.Companion.a(GsonInstrumentation.toJson(com.google.gson.Gson(), ErrorResponse(-1, "connection timed out!")), okhttp3.MediaType.e.b("application/json")))
            else if (throwable is UnknownHostException || throwable is IOException)
                Response.error(5000, okhttp3.ResponseBody.Companion.a(GsonInstrumentation.toJson(com.google.gson.Gson(),
                        ErrorResponse(29, "It seems like you are not connected to internet world. Please connect and try again.")), okhttp3.MediaType.e.b("application/json")))
            else
                Response.error(5001, okhttp3.ResponseBody.Companion.a(GsonInstrumentation.toJson(com.google.gson.Gson(), ErrorResponse(2000, throwable.localizedMessage ?: "")), okhttp3.MediaType.e.b("application/json")))

        }.flatMap { response ->
            if (response.isSuccessful) {
                io.reactivex.Observable.just(response.body())
            } else {
                val errorResponse = GsonInstrumentation.fromJson(com.google.gson.Gson(), response.errorBody()?.string(), ErrorResponse::class.java)
                io.reactivex.Observable.error(PMException(errorResponse.statusCode, errorResponse.message))
            }
        }
    }
}
