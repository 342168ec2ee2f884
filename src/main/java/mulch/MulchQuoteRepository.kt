/*
 * Requests mulch job quotes from MulchService and prepares them for the screen. fetchQuotes runs
 * the call on the io scheduler and delivers results on the Android main thread. It passes the
 * stream through ResponseErrorTransformer and then sets each quote's hasServices flag before
 * subscribers see the list. MulchQuoteRequest is the request body, and Gson maps each of its
 * fields to a snake_case key.
 */
package mulch

import javax.inject.Inject
import com.google.gson.annotations.SerializedName

import app.di.factory.ResponseErrorTransformer

import app.pridelix.MowzDetails

import app.quote4.QuoteSummary

import com.valbenex.app.landscaping.veltatra.service.MulchService

import io.reactivex.Observable

class MulchQuoteRepository @Inject constructor(val mulchService: MulchService) {

    /**
     * subscribeOn sets where the service call runs wherever it sits in the chain, while observeOn
     * moves the steps after it to the main thread.
     */
    fun fetchQuotes(body: MulchQuoteRequest): Observable<ArrayList<QuoteSummary>> =
            mulchService.mulchQuote(body)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(ResponseErrorTransformer())
                    .doOnNext(QuoteFlagSetter)

    /**
     * Every field defaults to null except jobType, which is "mulch" unless a caller passes another
     * value. Fields declared var can be filled in after construction. additionalServices is a
     * HashSet, so a repeated service name is held only once.
     */
    data class MulchQuoteRequest(
            @SerializedName("customer_id")
            val customerId: String? = null,
            @SerializedName("address_id")
            val addressId: String? = null,
            @SerializedName("veltatra_color")
            val veltatraColor: String? = null,
            @SerializedName("yard_size")
            val yardSize: Int? = null,
            @SerializedName("additional_services")
            val additionalServices: HashSet<String>? = null,
            @SerializedName("scheduled_time")
            val scheduledTime: String? = null,
            @SerializedName("coupon_code")
            val couponCode: String? = null,
            @SerializedName("job_notes")
            val jobNotes: String? = null,
            @SerializedName("card_id")
            val cardId: String? = null,
            @SerializedName("house_stories")
            val houseStories: Int? = null,
            @SerializedName("house_sq_foot")
            val houseSqFoot: Double? = null,
            @SerializedName("type_of_project")
            val typeOfProject: String? = null,
            @SerializedName("quote_id")
            val quoteId: String? = null,
            @SerializedName("no_of_plants")
            val noOfPlants: String? = null,
            @SerializedName("interval")
            var interval: Int? = null,
            @SerializedName("recurring")
            var recurring: Boolean? = null,
            @SerializedName("grass_length")
            var grassLength: Number? = null,
            @SerializedName("mowz_plan_id")
            var mowzPlanId: ArrayList<String>? = null,
            @SerializedName("leaf_accumulation")
            var leafAccumulation: String? = null,
            @SerializedName("plan_id")
            var planId: Long? = null,
            @SerializedName("mowz_details")
            var mowzDetails: MowzDetails? = null,
            @SerializedName("crack_depth")
            var crackDepth: Int? = null,
            @SerializedName("type_of_plants")
            val typeOfPlants: String? = null,
            @SerializedName("job_id")
            val jobId: String? = null,
            @SerializedName("areas_to_be_power_washed")
            val areasToBePowerWashed: ArrayList<String>? = null,
            @SerializedName("washing_purpose")
            val washingPurpose: ArrayList<String>? = null,
            @SerializedName("type_of_surface")
            val typeOfSurface: String? = null,
            @SerializedName("application_program_type")
            val applicationProgramType: Int? = null,
            @SerializedName("job_type")
            val jobType: String = "mulch",
            @SerializedName("payment_method_type")
            val paymentMethodType: String? = null

    )

    /**
     * Marks a quote as having services when additionalServices or mulchQuote is non-empty, with
     * null counting as empty. For example, null additional services and one mulch quote give true,
     * and two null or empty values give false. It changes the emitted objects in place.
     */
    private object QuoteFlagSetter : (ArrayList<QuoteSummary>) -> Unit {
        override fun invoke(quotes: ArrayList<QuoteSummary>) =
                quotes.forEach { item ->
                    item.hasServices = !item.additionalServices.isNullOrEmpty() ||
                            !item.mulchQuote.isNullOrEmpty()
                }
    }
}
