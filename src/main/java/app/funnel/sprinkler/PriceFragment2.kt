/*
 * Shows the price step of the sprinkler blowout funnel. On attach it logs a price analytics event,
 * and on create it sets the step's question state: a title, a service details link, and a quote
 * fetcher built from the quotation id in the activity-scoped booking data. Its result is always
 * true, so this step never blocks moving forward.
 */
package app.funnel.sprinkler

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model.QuestionState
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.selnotia.SelnoTiaFragment
import app.generated.StringIds
import app.options.QuoteFetcher
import app.sprinkler.booking.SprinklerViewModel
import callbacks.BooleanSource
import events.EventBus
import io.reactivex.Single

class PriceFragment2 : SelnoTiaFragment(), BooleanSource {

    /**
     * Scoped to the activity, so it reads the same booking data that earlier funnel steps filled
     * in.
     */
    val viewModel: SprinklerViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_SPRINKLERBLOWOUT_PRICE,
                Bundle().apply {
                    // The quotation_id key is added only when a quotation id exists. Otherwise the
                    // event carries an empty bundle.
                    viewModel.bookingData.quotationId?.let { putString("quotation_id", it) }
                }
            )
        )
    }

    override fun observeResult(): Single<Boolean> {
        // There is nothing to validate on this screen, so the step always reports success.
        return Single.just(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setQuestionState(
            QuestionState(
                StyledText("Your price:"),
                ServiceDetailsText(
                    StyledText("SERVICE DETAILS > ", StringIds.serviceDetailsColor, 14),
                    "https://order.lawnservice.example/sprinklerblowout/service-details"
                ),
                QuoteFetcher(viewModel.bookingData.quotationId ?: ""),
                null
            )
        )
    }
}
