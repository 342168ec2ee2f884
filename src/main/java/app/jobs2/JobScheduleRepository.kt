package app.jobs2

import app.di.factory.ResponseErrorTransformer
import c8.c_2
import com.valbenex.app.services.JobService
import io.reactivex.n_2

class JobScheduleRepository(private val jobService: JobService) {

    /**
     * A null body is passed on to getJobSchedule unchanged.
     */
    fun fetchJobSchedule(jobScheduleBody: Body?): n_2<ArrayList<String>> {
        return jobService.getJobSchedule(jobScheduleBody)
            .observeOn(vp.a_2.a())
            .subscribeOn(rq.a_2.b())
            .compose(ResponseErrorTransformer())
    }

    /**
     * All three ids are required non-null strings; the fields stay mutable after construction.
     */
    data class Body(
        @c_2("address_id")
        var addressId: String,
        @c_2("customer_id")
        var customerId: String,
        @c_2("job_type")
        var job_type: String
    )

}
