package app.di.factory

import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.valbenex.app.error.PMException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

class ResponseErrorTransformer<T> : io.reactivex.t_2<Response<T>, T> {

    override fun a(upstream: io.reactivex.n_2<Response<T>>): io.reactivex.s_2<T> {
        return upstream.onErrorReturn { throwable ->

            // Request timed out.
            if (throwable is SocketTimeoutException)
                Response.error(5002, ls.e0_2.Companion.a(GsonInstrumentation.toJson(com.google.gson.Gson(), ErrorResponse(-1, "connection timed out!")), ls.x_2.e.b("application/json")))
            else if (throwable is UnknownHostException || throwable is IOException)
                Response.error(5000, ls.e0_2.Companion.a(GsonInstrumentation.toJson(com.google.gson.Gson(),
                        ErrorResponse(29, "It seems like you are not connected to internet world. Please connect and try again.")), ls.x_2.e.b("application/json")))
            else
                Response.error(5001, ls.e0_2.Companion.a(GsonInstrumentation.toJson(com.google.gson.Gson(), ErrorResponse(2000, throwable.localizedMessage ?: "")), ls.x_2.e.b("application/json")))

        }.flatMap { response ->
            if (response.isSuccessful) {
                io.reactivex.n_2.just(response.body())
            } else {
                val errorResponse = GsonInstrumentation.fromJson(com.google.gson.Gson(), response.errorBody()?.string(), ErrorResponse::class.java)
                io.reactivex.n_2.error(PMException(errorResponse.statusCode, errorResponse.message))
            }
        }
    }
}
