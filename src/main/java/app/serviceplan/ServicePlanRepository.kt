package app.serviceplan

import app.di.factory.ResponseErrorTransformer
import com.valbenex.app.common.api.JobService2
import com.valbenex.app.common.api.plan.Plan
import io.reactivex.n_2
import java.util.HashMap

class ServicePlanRepository(private val jobService2: JobService2) {

    /**
     * Forwards the map unchanged to getServicePlan; errors pass through ResponseErrorTransformer,
     * the same chain the other repositories use.
     */
    fun fetchServicePlans(jobType: String, hashMap: HashMap<String, Any>): n_2<Array<Plan>> {
        return jobService2.getServicePlan(jobType, hashMap)
            .observeOn(vp.a_2.a())
            .subscribeOn(rq.a_2.b())
            .compose(ResponseErrorTransformer())
    }

}
