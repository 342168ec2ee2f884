/*
 * Drives the plan step of the funnel. onCreate clears any earlier plan, hands the quotation id and
 * job type to the inherited plan list, and records the picked plan in the shared booking flow.
 * observeResult requires that pick and asks the checkout activity for a quote that combines the
 * earlier grass length with the plan id, rebuilding the flow's step list on the response. onAttach
 * logs an analytics event with the quotation id when one is present.
 */
package app.funnel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking6.BookingFlowViewModel
import app.inject.CheckoutActivity
import app.plans.PlanData
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import com.valbenex.app.landscaping.mowz.view.PlanListFragment
import events.EventBus
import io.reactivex.Single

class PlanSelectionFragment : PlanListFragment(), BooleanSource {

    val planViewModel: BookingFlowViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> {
        // scheduleSlots holds the chosen plan; when it is unset, the page scrolls to the bottom
        // before the step fails with a prompt.
        if (planViewModel.flow.scheduleSlots == null) {
            val activity = activity
            if (activity is CheckoutActivity) {
                activity.postScrollToBottom()
            }
            return Single.error(PMException(-1, "Please select a plan to Proceed!"))
        }
        val activity = activity
        // Without a CheckoutActivity host, returns false and sends nothing.
        return if (activity is CheckoutActivity) {
            // The params carry both the priceId from the grass step and the plan id, so the quote
            // uses the length already chosen; an unset plan id is sent as null.
            Single.fromObservable(
                activity.requestJobQuote(
                    quotationId = planViewModel.flow.quotationId ?: "",
                    params = hashMapOf(
                        "mowz" to hashMapOf(
                            "grass_length" to planViewModel.flow.priceId,
                            "plan_id" to planViewModel.flow.scheduleSlots?.id?.toInt()
                        )
                    )
                )
                    .doOnNext {
                        // A successful quote clears the custom flag and rebuilds the steps.
                        planViewModel.flow.isCustomQuote = false
                        planViewModel.flow.populateSteps()
                    }
                    .doOnError {
                        if (it is PMException) {
                            // 4059: the quote has to go through the custom flow
                            if (it.errorCode == 4059) {
                                // Code 4059 switches the flow to its custom path and rebuilds the
                                // steps.
                                planViewModel.flow.customFlow = true
                                planViewModel.flow.populateSteps()
                                Single.just(true)
                            } else {
                                Single.error(it)
                            }
                        } else {
                            Single.error(it)
                        }
                    }
            ).map { true }
        } else {
            Single.just(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = Bundle()
        planViewModel.flow.quotationId?.let {
            args.putString("quotation_id", it)
        }
        EventBus.publish(
            CustomEvent(EventName.EVENT_DOG_FIRST_PRICE, args)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inherited plan list gets the quote and job type before it loads.
        quotationId = planViewModel.flow.quotationId
        jobType = "mowz"
        // Cleared on every create, so observeResult rejects the step until a plan is picked again.
        planViewModel.flow.scheduleSlots = null
        // A plan with no id is stored with id 0.
        onPlanSelected = {
            planViewModel.flow.scheduleSlots = PlanData(it.price, it.id ?: 0, it.name ?: "")
        }
    }

}
