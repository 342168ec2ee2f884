/*
 * Wraps the job service's schedule call. The request runs on the IO scheduler, and results and
 * errors pass through ResponseErrorTransformer on the main thread. The body's fields are
 * serialized under snake_case keys.
 */
package app.jobs2

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import com.google.gson.annotations.SerializedName
import com.valbenex.app.services.JobService
import io.reactivex.Observable

class JobScheduleRepository @Inject constructor(private val jobService: JobService) {

    /**
     * Fetches the open schedule slots for the body's address, customer and service type.
     */
    fun fetchJobSchedule(jobScheduleBody: JobScheduleBody): Observable<ArrayList<String>> {
        return jobService.getJobSchedule(jobScheduleBody)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    /**
     * Gson writes serviceType under the key job_type, not service_type.
     */
    data class JobScheduleBody(
        @SerializedName("address_id")
        var addressId: String,
        @SerializedName("customer_id")
        var customerId: String,
        @SerializedName("job_type")
        var serviceType: String
    )

}
