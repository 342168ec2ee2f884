/*
 * Shows the price-per-service step of the booking funnel. Attaching publishes a price analytics
 * event tagged with the quotation id when one exists. onCreate hands the base fragment a
 * QuestionState with a title, a styled header that links to a service details page, and a footer
 * request keyed by the quotation id that carries scheduling, price and address values from the
 * shared booking state. observeResult completes with true without checks.
 */
package app.fragment

import app.selnotia.SelnoTiaFragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.valbenex.app.R
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking.BookingViewModel
import app.funnel.model.QuestionState
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import callbacks.BooleanSource
import events.EventBus
import io.reactivex.Single
import jobs2.KeyedRequest

class PriceFragment2 : SelnoTiaFragment(), BooleanSource {
    private val viewModel: BookingViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> {
        return Single.just(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_TORVODOR_PRICE, Bundle().also { bundle ->
            viewModel.state.quotationId?.let { id ->
                bundle.putString("quotation_id", id)
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state values are read once, when onCreate runs, so later edits to the view model are
        // not carried into this QuestionState.
        setQuestionState(QuestionState(
            title = StyledText("Your price per service:"),
            header = ServiceDetailsText(StyledText(
                text = "FULL SERVICE DETAILS",
                color = R.color.plum,
                textSize = 14
            ), linkToWeb = "https://order-test.shop.example/torvodor/service-details", null),
            footer = KeyedRequest(
                id = viewModel.state.quotationId ?: "",
                hashMap = hashMapOf(
                    "scheduledTime" to viewModel.state.scheduledTime,
                    "snowDepth" to viewModel.state.price,
                    "addressId" to viewModel.state.address?.id
                )
            ),
            null
        ))
    }
}
