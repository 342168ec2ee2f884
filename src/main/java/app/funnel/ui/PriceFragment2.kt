/*
 * Shows the salting price step. On attach it logs an analytics event tagged with the current
 * quotation id. On create it gives the base class a question state built from a heading, a header
 * linking to the full service details and a footer that fetches the quote for that quotation. The
 * step writes nothing back to the wizard, so its result is always true.
 */
package app.funnel.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model.QuestionState
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.options.QuoteFetcher
import app.salting.SaltingViewModel
import callbacks.BooleanSource
import events.EventBus
import io.reactivex.Single

class PriceFragment2 : PriceFragmentBase(), BooleanSource {
    val viewModel: SaltingViewModel by activityViewModels()
    override fun observeResult(): Single<Boolean> {
        return Single.just(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_SALTING_PRICE,
                Bundle().apply {
                    // The key is omitted when there is no quotation id.
                    viewModel.wizard.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no quotation id the footer's QuoteFetcher gets an empty string, so the price shown
        // depends on a quote having been created already.
        val model = QuestionState(
            StyledText("Your price:"),
            header = ServiceDetailsText(
                StyledText(
                    "FULL SERVICE DETAILS",
                    app.generated.StringIds.serviceDetails,
                    14
                ), "https://order.lawncare.example/salting/service-details", null)
            , footer = QuoteFetcher(
                viewModel.wizard.quotationId ?: ""
            ),
            null
        )
        // The state is set in onCreate, so it is in place before the base class builds its view.
        setQuestionState(model)

    }
}
