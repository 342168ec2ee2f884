/*
 * Asks how many dogs the customer has and, when the result is requested, sends that count to the
 * host checkout activity as a job quote update for the flow's quotation id. The activity-scoped
 * BookingFlowViewModel carries the answer (serviceSelection), the quotation id and the customFlow
 * flag between this screen and the rest of the booking flow. onCreate points the question at
 * serviceSelection, which observeResult reads as no_of_pets; a quote response clears customFlow
 * and rebuilds the steps.
 */
package app.funnel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking6.BookingFlowViewModel
import callbacks.BooleanSource
import app.inject.CheckoutActivity
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single

class DogCountFragment : ContextAwareFragmentBaseN(), BooleanSource {

    val viewModel: BookingFlowViewModel by activityViewModels()

    /**
     * Resolves true once the pet count is quoted, or false with no request when the host is not a
     * CheckoutActivity.
     */
    override fun observeResult(): Single<Boolean> {
        val activity = activity
        return if (activity is CheckoutActivity) {
            val quotationId = viewModel.flow.quotationId ?: ""
            activity.requestJobQuote(
                quotationId, hashMapOf(
                    "no_of_pets" to viewModel.flow.serviceSelection?.value
                )
            ).doOnNext {
                viewModel.flow.customFlow = false
                viewModel.flow.populateSteps()
            }.doOnError {
                // Error 4059 moves the booking to the custom flow
                if ((it is PMException && it.errorCode == 4059).not()) {
                    Single.error<Boolean>(it)
                } else {
                    viewModel.flow.customFlow = true
                    viewModel.flow.populateSteps()
                    Single.just(true)
                }
            }.let {
                // Single.fromObservable errors if the quote stream completes with no item or emits
                // more than one, so the request must yield exactly one response.
                Single.fromObservable(it)
            }.map { true }
        } else Single.just(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The event bundle carries quotation_id only when the flow already has one; otherwise the
        // event is published with an empty bundle.
        EventBus.publish(CustomEvent(EventName.EVENT_DOG_COUNT, Bundle().also {
            viewModel.flow.quotationId?.let { identifier -> it.putString("quotation_id", identifier) }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstQuestion = viewModel.flow.serviceSelection
        subtitle = null
        title = "How many dogs do you have?"
    }
}
