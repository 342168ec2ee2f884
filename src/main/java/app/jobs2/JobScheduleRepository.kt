package app.jobs2

import app.di.factory.ResponseErrorTransformer
import com.google.gson.annotations.SerializedName
import com.valbenex.app.services.JobService
import io.reactivex.Observable

class JobScheduleRepository(private val jobService: JobService) {

    /**
     * A null body is passed on to getJobSchedule unchanged.
     */
    fun fetchJobSchedule(jobScheduleBody: Body?): Observable<ArrayList<String>> {
        return jobService.getJobSchedule(jobScheduleBody)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    /**
     * All three ids are required non-null strings; the fields stay mutable after construction.
     */
    data class Body(
        @SerializedName("address_id")
        var addressId: String,
        @SerializedName("customer_id")
        var customerId: String,
        @SerializedName("job_type")
        var job_type: String
    )

}
