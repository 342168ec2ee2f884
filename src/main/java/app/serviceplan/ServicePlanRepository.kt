/*
 * Requests the service plans for a job type with caller-supplied parameters. The call is
 * subscribed on the IO scheduler and emits on the main thread after ResponseErrorTransformer.
 */
package app.serviceplan

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import com.valbenex.app.common.api.JobService2
import com.valbenex.app.common.api.plan.Plan
import io.reactivex.Observable
import java.util.HashMap

class ServicePlanRepository @Inject constructor(private val jobService2: JobService2) {

    /**
     * The parameter map is forwarded unchanged to the service call.
     */
    fun fetchServicePlans(jobType: String, hashMap: HashMap<String, Any>): Observable<Array<Plan>> {
        return jobService2.getServicePlan(jobType, hashMap)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

}
