/*
 * Wraps JobService calls that create jobs, read and update quotes, and fetch add-ons, plans, order
 * summaries, custom job types and salting temperatures. Every method returns the service
 * Observable after the same three steps: it observes on the Android main thread, subscribes on the
 * io scheduler and composes ResponseErrorTransformer. createJob is the only method that reshapes
 * its input; the others pass their arguments through unchanged. No method keeps state between
 * calls.
 */
package app.api.job

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import app.jobs.rx.JobID
import app.order.summary.OrderSummary
import com.valbenex.app.common.api.plan.Plan
import com.valbenex.app.services.JobService
import io.reactivex.Observable
import plan.PlanListResponse
import quote.AddressInput
import model.service.ServiceDetail

class JobRepository @Inject constructor(
    private val jobService: JobService
) {
    fun createJob(
        id: String,
        couponCode: String?,
        addressId: String?,
        cardId: String?,
        jobType: String,
        recurringId : String? = null) : Observable <JobID> {
        // The map's inferred type is HashMap<String, String?>, so couponCode, addressId and cardId
        // are stored even when they are null, as null values under their keys.
        val map = hashMapOf(
            "id" to id,
            "coupon_code" to couponCode,
            "address_id" to addressId,
            "card_id" to cardId,
            "job_type" to jobType)

        // recurring_id is added only when a recurring id is given. With recurringId = null the map
        // keeps its five keys and has no recurring_id entry.
        recurringId?.let {
            map["recurring_id"] = it
        }

        // subscribeOn comes after observeOn, but it still moves the subscription to the service
        // call onto the io scheduler. Because of observeOn, the operators added by
        // ResponseErrorTransformer and the subscriber receive items on the main thread.
        return jobService.createJob(map)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    fun createQuote(hashMap : HashMap<String, Any?>) : Observable <AddressInput> {
        return jobService.createQuote(hashMap)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    fun deleteOrderItem(quoteId : String, orderItemId : String) : Observable <Unit> {
        return jobService.deleteOrdertItem(quoteId, orderItemId)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    fun getAddons(id : String) : Observable <PlanListResponse> {
        return jobService.getAddons(id)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    fun getOrderSummary(
        id: String,
        couponCode: String?,
        includeAddons: Boolean) : Observable <OrderSummary> {
        return jobService.getOrderSummary(id, couponCode, includeAddons)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    /**
     * planId defaults to null, so callers can ask JobService.getPlan for a quote's plans without
     * naming a particular plan.
     */
    fun getPlan(quoteId: String, planId : String? = null): Observable<List<Plan>> {
        return jobService.getPlan(quoteId, planId)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    fun getQuote(id : String) : Observable <AddressInput> {
        return jobService.getQuote(id)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    fun getServingCustomJobTypes() : Observable <List<ServiceDetail>> {
        return jobService.getServingCustomJobTypes()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    fun getSaltingTemperatures(quoteId : String) : Observable <List<String>> {
        return jobService.getSaltingTemperatures(quoteId)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    /**
     * This method accepts any read-only Map, while createQuote requires a HashMap.
     */
    fun updateQuote(id: String, hashMap: Map<String, Any?>): Observable < AddressInput > {
        return jobService.updateQuote(id, hashMap)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

}
