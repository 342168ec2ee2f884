/*
 * Turns the plans fetched for a quote into list rows. There is an optional price row for one
 * chosen plan, then a header, then one row holding every plan together with the selection
 * callback. The chosen plan is the one whose id equals the remotely configured MowzPlan planId, or
 * the first plan if none matches. Fetching and mapping run on the io scheduler, and results arrive
 * on the Android main thread.
 */
package app.remoteconfig.model

import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import app.items2.HeaderItem
import app.media2.formatPrice
import app.plans.LawnPlanListItem
import app.plans.LawnPriceItem
import booking.PlanListData
import booking.PriceItemData
import com.valbenex.app.common.api.plan.Plan
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import events.EventBus
import io.reactivex.Observable
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class PlanListLoader @Inject constructor(
    private val jobRemoteRepo: JobRepository,
    val remoteConfigHelper: RemoteConfigSource,
) {

    /**
     * Cleared at the start of each emission, then refilled with the rows for that emission; this
     * same list is what is returned.
     */
    val items = ArrayList<IFlexible<*>>()

    fun getList(
        quoteId: String,
        onPlanSlected: (plan: Plan) -> Unit,
        planType: String?
    ): Observable<ArrayList<IFlexible<*>>> {
        val plans = jobRemoteRepo.getPlan(quoteId, planType)

        // Every emission reuses the shared items list, so a caller still holding the previous
        // result sees it cleared and refilled.
        var mapSingleSource = plans.map {
            items.clear()
            // Plan ids are converted with toInt before the comparison, so a plan with a null id
            // never matches the configured one.
            val mowzPlan = remoteConfigHelper.mowzPlan
            // plan configured remotely, otherwise the first one
            val selectedPlan = it.firstOrNull { planItem ->
                planItem.id?.toInt() == mowzPlan.planId
            } ?: it.firstOrNull()

            // With no plans, planPrice is null and the price row is left out.
            val planPrice = selectedPlan?.price?.toFloat()?.formatPrice()
            if (planPrice != null) {
                items.add(
                    LawnPriceItem(
                        PriceItemData(
                            "$" + planPrice,
                            "Your price per mow:",
                            mowzPlan.title,
                            null
                        )
                    )
                )
            }
            // Published on every emission, even when no plan was fetched. The event name is the
            // base name followed by the configured planId; for example, planId 3 appends "3".
            EventBus.publish(CustomEvent(EventName.EVENT_MOWZ_PLAN_ID).apply {
                customName = EventName.EVENT_MOWZ_PLAN_ID.eventName + mowzPlan.planId
            })

            items.add(HeaderItem("Explore more pricing options"))

            // This row receives the full fetched list, not only the chosen plan.
            items.add(LawnPlanListItem(PlanListData(it), onPlanSlected))
            items
        }
        return mapSingleSource.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }


}
