/*
 * Shows the quoted price per service as a funnel step. At creation it gives the base class a
 * question model with a heading, a styled service-details link and a quote fetcher keyed by the
 * current quotation id. The step never blocks moving forward.
 */
package app.funnel.ui2

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking7.BookingViewModel
import app.funnel.model.QuestionState
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.selnotia.SelnoTiaFragment
import app.generated.StringIds
import app.options.QuoteFetcher
import callbacks.BooleanSource
import events.EventBus
import io.reactivex.Single
import android.content.Context

class PriceFragment2 : SelnoTiaFragment(), BooleanSource {

    val viewModel: BookingViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_GUTTER_PRICE, Bundle().also { bundle ->
                    viewModel.bookingFlow.quotationId?.let { bundle.putString("quotation_id", it) }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads quotationId during onCreate. If it is still null here, the fetcher gets an empty
        // string.
        selnoTiaUIModel = QuestionState(
            StyledText("Your price per service:"),
            ServiceDetailsText(
                StyledText(
                    "SERVICE DETAILS",
                    color = StringIds.serviceDetailsAttribute,
                    textSize = 14
                ), "https://order.example/gutter/service-details"
            ),
            QuoteFetcher(viewModel.bookingFlow.quotationId ?: ""),
            null
        )
    }

    /**
     * Always succeeds, because this step only displays a price and collects no input.
     */
    override fun observeResult(): Single<Boolean> {
        return Single.just(true)
    }
}
