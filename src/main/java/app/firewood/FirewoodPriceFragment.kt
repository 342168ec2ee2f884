/*
 * Price step of the firewood order: its result is always true, it publishes a price-step event on
 * attach, and in onCreate it builds a question screen. The screen has a service-details header
 * link and a footer that fetches the quote for the shared flow's quotation id.
 */
package app.firewood

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model.QuestionState
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.selnotia.SelnoTiaFragment
import com.valbenex.app.R
import app.options.QuoteFetcher
import callbacks.BooleanSource
import events.EventBus
import firewood.order.FirewoodOrderViewModel
import io.reactivex.Single

class FirewoodPriceFragment: SelnoTiaFragment(),BooleanSource {
    /**
     * Viewing the price needs no input, so the step always advances.
     */
    override fun observeResult(): Single<Boolean> = Single.just(true)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_FIREWOOD_PRICE, Bundle().apply {
            viewModel.flow.quotationId?.let { putString("quotation_id",it) }
        }))
    }
    private val viewModel: FirewoodOrderViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing quotation id reaches the quote fetcher as an empty string. Selection is null
        // because nothing is picked on this screen.
        val uiModel = QuestionState(
            title = StyledText(text = "Your price:"),
            header = ServiceDetailsText(
                StyledText(text = "SERVICE DETAILS ", color = R.color.color_fire, textSize = 14) ,
                linkToWeb = "https://order.example/firewood/service-details"
            ),
            footer = QuoteFetcher(viewModel.flow.quotationId.orEmpty()),
            selection = null
        )
        setQuestionState(uiModel)
    }
}
