/*
 * A funnel step that asks how wide the gate opening is. It keeps the choice in the shared booking
 * flow and, when the step's result is asked for, writes it back to the address. onCreate builds
 * the options model from FenceGateQuestions and the current flow values. Its onOptionsChanged
 * handler turns the first selected SimpleOptionItem into a label, so an option with text "4 ft"
 * becomes "Gate Opening:4 ft". observeResult fails while that label is null; otherwise it sends
 * the fence data to updateAddress. onAttach publishes an analytics event.
 */
package app.funnel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking6.BookingFlowViewModel
import app.booking6.FenceGateQuestions
import callbacks.BooleanSource
import events.EventBus
import app.funnel3.FunnelOptionsFragment
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.mulch.options.SimpleOptionItem
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import io.reactivex.Single

class GateOpeningFragment : FunnelOptionsFragment(), BooleanSource {

    /**
     * Scoped to the activity, so every step fragment hosted there reads and writes the same flow
     * object.
     */
    val viewModel: BookingFlowViewModel by activityViewModels()


    override fun observeResult(): Single<Boolean> {
        // gateSizeLabel is null while no gate option is chosen.
        if (viewModel.flow.gateSizeLabel == null) {
            // The subscriber gets this error, and no address update is sent.
            return Single.error(PMException(-1, "Please select an option to proceed!"))
        }
        // A missing address id is sent as an empty string, and the Unit emitted on success is
        // mapped to true.
        return Single.fromObservable(updateAddress.updateAddress(
                viewModel.flow.address?.id ?: "",
                AddressResponse(
                    hasFence = viewModel.flow.gateSizeEnabled,
                    fenceGateSize = viewModel.flow.gateSizeLabel,
                    gateAccessCode = viewModel.flow.addOnName
                ))).map { UnitToTrueFunction.invoke(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_DOG_FENCE_CODE, Bundle().apply {
                    // Without a quotation id the event carries an empty bundle.
                    viewModel.flow.quotationId?.let { putString("quotation_id", it) }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data source gets the current label and addOnName, plus a setter lambda through which
        // it writes addOnName back into the flow.
        funnelOptionsUIModel = FunnelOptionsUIModel(
            StyledText("How wide is your gate opening?"),
            dataSource = FenceGateQuestions(
                    viewModel.flow.landscapingOptions,
                    viewModel.flow.address,
            viewModel.flow.gateSizeLabel,
            viewModel.flow.addOnName,
            {viewModel.flow.addOnName = it}
                ),
            selectionMode = 1
        )

        // With no selection, or a non-SimpleOptionItem selection, the label is null.
        onOptionsChanged =
            { items, _ -> viewModel.flow.gateSizeLabel = (items?.firstOrNull() as? SimpleOptionItem)?.simpleOption?.content?.text?.let { "Gate Opening:$it" } }
    }

}
