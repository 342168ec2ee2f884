package app.api.job

import app.di.factory.ResponseErrorTransformer
import c8.c_2
import com.valbenex.app.services.JobService
import io.reactivex.n_2

/**
 * Each call is wrapped in the same observeOn, subscribeOn and ResponseErrorTransformer chain as
 * the other repositories.
 */
class JobEditRepository(
    private val jobService: JobService
) {

    /**
     * In RxJava, observeOn sets where later steps run, including the composed transformer.
     */
    fun editJob(id: String, body: EditJobBody): n_2<Unit> =
        jobService.editMowzJob(id, body).subscribeOn(rq.a_2.b()).observeOn(vp.a_2.a()).compose(ResponseErrorTransformer())

    /**
     * customerId is the only field without a default, and type falls back to "mowz".
     */
    data class EditJobBody constructor(
        @c_2("address_id") private val addressId: String? = null,
        @c_2("job_type") private val type: String = "mowz",
        @c_2("customer_id") private val customerId: String,
        @c_2("job_notes") private val notes: String? = null,
        @c_2("grass_length") private val grassLength: Int? = null,
        @c_2("hours_of_service") private val hoursOfService: Int? = null,
        @c_2("addon_ids") private val addOnIds: List < Number ? > ? = null,
        @c_2("leavz_info") private val leavzInfo: LeavzInfo ? = null,
        @c_2("scheduled_time") private val scheduledTime: String? = null,
        @c_2("property_info") private val propertyInfo: HashMap < String, Any ? > ? = null, @c_2("is_paused") private val isPaused: Boolean ? = null
    ) {

        // The keys here differ from the property names, for example hours for hoursOfService.
        override fun toString() : String {
            return "Body(addressId=$addressId, type=$type, customerId=$customerId, notes=$notes, grassLength=$grassLength, hours=$hoursOfService, addOns=$addOnIds, leavz_info=$leavzInfo, scheduledTime=$scheduledTime, mapOfPropertyInfo=$propertyInfo, isPaused=$isPaused)"
        }
    }


class LeavzInfo(@c_2("accumulation") private val accumulation: String?, @c_2("plan") private val plan: Number ? ) }
