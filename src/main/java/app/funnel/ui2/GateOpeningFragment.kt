/*
 * Asks how wide the gate opening is and saves it to the customer's address, together with the
 * fence answer from the shared booking flow. The FenceGateQuestions source receives the current
 * flow values and reports a value back into serviceType through its callback. Selections reach
 * priceEstimate through onOptionsChanged. observeResult then sends hasGate, priceEstimate and
 * serviceType to updateAddress as hasFence, fenceGateSize and gateAccessCode.
 */
package app.funnel.ui2

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.activityViewModels

import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException

import eu.davidea.flexibleadapter.items.IFlexible
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking7.BookingViewModel
import callbacks.BooleanSource
import events.EventBus
import app.funnel3.FunnelOptionsFragment
import io.reactivex.Single
import app.mulch.options.SimpleOptionItem
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.booking6.FenceGateQuestions

class GateOpeningFragment : FunnelOptionsFragment(), BooleanSource {

    val viewModel: BookingViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_GUTTER_FENCE_CODE,
                Bundle().apply {
                    // Adds the quotation id only when the flow has one, as on the fence screen.
                    viewModel.bookingFlow.quotationId?.let { putString("quotation_id", it) }
                })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        funnelOptionsUIModel = FunnelOptionsUIModel(
            title = StyledText("How wide is your gate opening?"),
            dataSource = FenceGateQuestions(
                viewModel.bookingFlow.landscapingOptions,
                viewModel.bookingFlow.address,
                viewModel.bookingFlow.priceEstimate,
                viewModel.bookingFlow.serviceType,
            ) {
                // Overwrites serviceType, which observeResult later sends as gateAccessCode.
                viewModel.bookingFlow.serviceType = it
            },
            selectionMode = 1,
        )

        // An empty or non-simple selection stores null.
        onOptionsChanged = { options: List<IFlexible<*>?>?, _: List<Int>? ->
            viewModel.bookingFlow.priceEstimate =
                (options?.firstOrNull() as? SimpleOptionItem)
                    ?.simpleOption
                    ?.content?.text
                    ?.let { "Gate Opening:$it" }
        }
    }

    override fun observeResult(): Single<Boolean> {
        // This check blocks proceeding when no gate option is chosen.
        if (viewModel.bookingFlow.priceEstimate == null) {
            return Single.error(PMException(-1, "Please select an option to proceed!"))
        }
        // Unlike the fence screen, buildSteps is not called here. The Single emits true once the
        // address update emits, and errors from the update pass through unchanged.
        return Single.fromObservable(
            updateAddress
                .updateAddress(
                    viewModel.bookingFlow.address?.id.orEmpty(),
                    AddressResponse(
                        hasFence = viewModel.bookingFlow.hasGate,
                        fenceGateSize = viewModel.bookingFlow.priceEstimate,
                        gateAccessCode = viewModel.bookingFlow.serviceType,
                    ),
                )
        )
            .map { true }
    }
}
