/*
 * Asks MulchService for schedule entries for a mulch job and emits them as lists of strings.
 * fetchSchedule subscribes on the io scheduler and moves emissions to the Android main thread
 * before applying ResponseErrorTransformer. MulchScheduleBody carries the customer's answers, and
 * callers fill only the fields their job type needs.
 */
package veltatra

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import app.pridelix.MowzDetails
import com.google.gson.annotations.SerializedName
import com.valbenex.app.landscaping.veltatra.service.MulchService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MulchScheduleRepository @Inject constructor(private val mulchService: MulchService) {
    fun fetchSchedule(body: MulchScheduleBody): Observable<ArrayList<String>>{
        return  mulchService.mulchSchedule(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(ResponseErrorTransformer())
    }

    /**
     * Every field is private and optional. jobType defaults to "mulch" and all the others default
     * to null. grassLength is typed as Number, so any numeric value passes through.
     * additionalServices is a HashSet, so duplicate service names collapse into one and their
     * order in the JSON array is not kept.
     */
    class MulchScheduleBody(
            @SerializedName("customer_id")private val customerId: String? = null,
            @SerializedName("address_id")private val addressId: String? = null,
            @SerializedName("veltatra_color")private val veltatraColor: String? = null,
            @SerializedName("type_of_project")private val typeOfProject: String? = null,
            @SerializedName("job_notes")private val jobNotes: String? = null,
            @SerializedName("yard_size")private val yardSize : Int? = null,
            @SerializedName("application_program_type")private val applicationProgramType : Int? = null,
            @SerializedName("no_of_plants")private val noOfPlants : String? = null,
            @SerializedName("house_stories")private val houseStories : Int? = null,
            @SerializedName("house_sq_foot")private val houseSqFoot  : Double? = null,
            @SerializedName("type_of_plants")private val typeOfPlants  : String? = null,
            @SerializedName("additional_services")private val additionalServices: HashSet<String>? = null,
            @SerializedName("interval")private var interval: Int? = null,
            @SerializedName("recurring")private var recurring: Boolean? = null,
            @SerializedName("grass_length")private var grassLength:  Number? = null,
            @SerializedName("mowz_plan_id")private var mowzPlanId:  ArrayList<String>? = null,
            @SerializedName("leaf_accumulation")private var leafAccumulation:  String? = null,
            @SerializedName("plan_id")private var planId: Long? = null,
            @SerializedName("mowz_details")private var mowzDetails: MowzDetails? = null,
            @SerializedName("job_type")private val jobType: String? = "mulch"
    )

}
