/*
 * Shows the per-service price question for the melnotix flow, built once in onCreate from the
 * activity-scoped AddressFlowViewModel. The footer carries a KeyedRequest keyed by the quotation
 * id. It holds the scheduled time, the flow's estimatedHours under snowDepth, and the address id,
 * so those fields must be set before this fragment is created. observeResult always lets the step
 * continue, and onAttach posts an analytics event.
 */
package app.melnotix

import app.selnotia.SelnoTiaFragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking3.AddressFlowViewModel
import app.funnel.model.QuestionState
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import jobs2.KeyedRequest
import callbacks.BooleanSource
import events.EventBus
import io.reactivex.Single
import app.generated.StringIds

class SnowshovelPriceFragment : SelnoTiaFragment(), BooleanSource {

    private val viewModel : AddressFlowViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setQuestionState(
            QuestionState(
                title = StyledText("Your price per service:"),
                header = ServiceDetailsText(
                    serviceText = StyledText("FULL SERVICE DETAILS", color = StringIds.linkColor, textSize = 14),
                    linkToWeb = "https://order-test.service.example/shoveling/service-details",
                    enabledCheck = null
                ),
                footer = KeyedRequest(
                    id = viewModel.flow.quotationId  ?: "",
                    hashMap = hashMapOf<String, Any?>(
                        "scheduledTime" to viewModel.flow.scheduledTime,
                        "snowDepth" to viewModel.flow.estimatedHours,
                        "addressId" to viewModel.flow.address?.id,
                    )
                ),
                selection = null
            )
        )
    }

    override fun observeResult(): Single<Boolean> {
        return Single.just(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The bundle holds quotation_id only when it exists; otherwise the event goes out with an
        // empty bundle.
        EventBus.publish(CustomEvent(EventName.EVENT_MELNOTIX_PRICE, Bundle().apply {
            viewModel.flow.quotationId?.let {
                putString("quotation_id", it)
            }
        }))
    }
}
