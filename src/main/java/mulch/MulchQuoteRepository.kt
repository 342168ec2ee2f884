package mulch

import c8.c_2

import app.di.factory.ResponseErrorTransformer

import app.pridelix.MowzDetails

import app.quote4.QuoteSummary

import com.valbenex.app.landscaping.veltatra.service.MulchService

import io.reactivex.n_2

/**
 * Fetches mulch quotes and flags which of them carry extra services.
 */
class MulchQuoteRepository(val mulchService: MulchService) {

    /**
     * Errors go through ResponseErrorTransformer first. doOnNext comes after observeOn, so
     * hasServices is set on that scheduler before any subscriber reads the list.
     */
    fun fetchQuotes(body: MulchQuoteRequest): n_2<ArrayList<QuoteSummary>> =
            mulchService.mulchQuote(body)
                    .observeOn(vp.a_2.a())
                    .subscribeOn(rq.a_2.b())
                    .compose(ResponseErrorTransformer())
                    .doOnNext(QuoteFlagSetter)

    /**
     * Every field except jobType defaults to null. jobType defaults to "mulch" unless the caller
     * sets it.
     */
    data class MulchQuoteRequest(
            @c_2("customer_id")
            val customerId: String? = null,
            @c_2("address_id")
            val addressId: String? = null,
            @c_2("veltatra_color")
            val veltatraColor: String? = null,
            @c_2("yard_size")
            val yardSize: Int? = null,
            @c_2("additional_services")
            val additionalServices: HashSet<String>? = null,
            @c_2("scheduled_time")
            val scheduledTime: String? = null,
            @c_2("coupon_code")
            val couponCode: String? = null,
            @c_2("job_notes")
            val jobNotes: String? = null,
            @c_2("card_id")
            val cardId: String? = null,
            @c_2("house_stories")
            val houseStories: Int? = null,
            @c_2("house_sq_foot")
            val houseSqFoot: Double? = null,
            @c_2("type_of_project")
            val typeOfProject: String? = null,
            @c_2("quote_id")
            val quoteId: String? = null,
            @c_2("no_of_plants")
            val noOfPlants: String? = null,
            @c_2("interval")
            var interval: Int? = null,
            @c_2("recurring")
            var recurring: Boolean? = null,
            @c_2("grass_length")
            var grassLength: Number? = null,
            @c_2("mowz_plan_id")
            var mowzPlanId: ArrayList<String>? = null,
            @c_2("leaf_accumulation")
            var leafAccumulation: String? = null,
            @c_2("plan_id")
            var planId: Long? = null,
            @c_2("mowz_details")
            var mowzDetails: MowzDetails? = null,
            @c_2("crack_depth")
            var crackDepth: Int? = null,
            @c_2("type_of_plants")
            val typeOfPlants: String? = null,
            @c_2("job_id")
            val jobId: String? = null,
            @c_2("areas_to_be_power_washed")
            val areasToBePowerWashed: ArrayList<String>? = null,
            @c_2("washing_purpose")
            val washingPurpose: ArrayList<String>? = null,
            @c_2("type_of_surface")
            val typeOfSurface: String? = null,
            @c_2("application_program_type")
            val applicationProgramType: Int? = null,
            @c_2("job_type")
            val jobType: String = "mulch"

    )

    /**
     * Changes each quote in place. hasServices is true when additionalServices or mulchQuote holds
     * at least one entry; null counts as empty. An empty list changes nothing.
     */
    private object QuoteFlagSetter : (ArrayList<QuoteSummary>) -> Unit {
        override fun invoke(quotes: ArrayList<QuoteSummary>) =
                quotes.forEach { item ->
                    item.hasServices = !item.additionalServices.isNullOrEmpty() ||
                            !item.mulchQuote.isNullOrEmpty()
                }
    }
}
