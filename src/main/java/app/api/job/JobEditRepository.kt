/*
 * Sends an edit of an existing job to JobService.editMowzJob and defines the request body for that
 * call. editJob subscribes on the io scheduler, delivers results on the Android main thread and
 * composes ResponseErrorTransformer. EditJobBody and its nested LeavzInfo map their fields to JSON
 * keys through @SerializedName.
 */
package app.api.job

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import com.google.gson.annotations.SerializedName
import com.valbenex.app.services.JobService
import io.reactivex.Observable

class JobEditRepository @Inject constructor(
    private val jobService: JobService
) {

    /**
     * Nothing is sent until the caller subscribes, and the Unit result arrives on the main thread.
     */
    fun editJob(id: String, body: EditJobBody): Observable<Unit> =
        jobService.editMowzJob(id, body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(ResponseErrorTransformer())

    /**
     * Only customerId has to be given. type defaults to "mowz" and every other field defaults to
     * null.
     */
    data class EditJobBody constructor(
        @SerializedName("address_id") private val addressId: String? = null,
        @SerializedName("job_type") private val type: String = "mowz",
        @SerializedName("customer_id") private val customerId: String,
        @SerializedName("job_notes") private val notes: String? = null,
        @SerializedName("grass_length") private val grassLength: Int? = null,
        @SerializedName("hours_of_service") private val hoursOfService: Int? = null,
        @SerializedName("addon_ids") private val addOnIds: List < Number ? > ? = null,
        @SerializedName("leavz_info") private val leavzInfo: LeavzInfo ? = null,
        @SerializedName("scheduled_time") private val scheduledTime: String? = null,
        @SerializedName("property_info") private val propertyInfo: HashMap < String, Any ? > ? = null, @SerializedName("is_paused") private val isPaused: Boolean ? = null
    ) {

        override fun toString() : String {
            return "Body(addressId=$addressId, type=$type, customerId=$customerId, notes=$notes, grassLength=$grassLength, hours=$hoursOfService, addOns=$addOnIds, leavz_info=$leavzInfo, scheduledTime=$scheduledTime, mapOfPropertyInfo=$propertyInfo, isPaused=$isPaused)"
        }
    }


/**
 * It is nested in JobEditRepository, so code outside the class names it
 * JobEditRepository.LeavzInfo. Both of its fields may be null.
 */
class LeavzInfo(@SerializedName("accumulation") private val accumulation: String?, @SerializedName("plan") private val plan: Number ? ) }
