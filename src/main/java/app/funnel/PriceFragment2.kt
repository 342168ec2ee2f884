/*
 * Shows the per-service price step of the booking flow. Each creation resets the price step to not
 * done and notifies the flow. It then builds the question state with a heading, a service-details
 * link and a QuoteFetcher for the current quotation. On attach it publishes a price analytics
 * event tagged with the quotation id when one exists.
 */
package app.funnel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking6.BookingFlowViewModel
import app.funnel.model.QuestionState
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.selnotia.SelnoTiaFragment
import app.options.QuoteFetcher
import callbacks.BooleanSource
import events.EventBus
import app.generated.StringIds
import io.reactivex.Single

class PriceFragment2 : SelnoTiaFragment(), BooleanSource {

    /**
     * Resolved lazily from the activity, so it shares the same flow as the other booking steps. It
     * is only available once the fragment is attached.
     */
    val orderViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BookingFlowViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = Bundle()
        orderViewModel.flow.quotationId?.let {
            bundle.putString("quotation_id", it)
        }
        EventBus.publish(
            CustomEvent(EventName.EVENT_DOG_PRICE, bundle)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderViewModel.flow.updatePriceStepDone(false)
        orderViewModel.flow.onPriceStep()
        // When no quotation id is set, QuoteFetcher receives "" rather than null.
        selnoTiaUIModel = QuestionState(
            StyledText("Your price per service:"), ServiceDetailsText(
                StyledText(
                    "FULL SERVICE DETAILS", StringIds.serviceDetails, 14
                ), "https://order.lawncare.example/petwaste/service-details"
            ), QuoteFetcher(
                orderViewModel.flow.quotationId ?: ""
            ), null
        )
    }

    /**
     * Continuing from the price step is never blocked by this fragment.
     */
    override fun observeResult(): Single<Boolean> {
        return Single.just(true)
    }
}
