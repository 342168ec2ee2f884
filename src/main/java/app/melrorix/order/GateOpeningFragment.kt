/*
 * Asks how wide the user's gate opening is and saves the answer on the user's address. Choosing an
 * option stores a "Gate Opening:" note in the shared form's jobNotes. The question's data source
 * writes its callback value into serviceName. observeResult refuses to continue when no note
 * exists; otherwise it sends an address update carrying hasGate, the note as the gate size and
 * serviceName as the gate access code.
 */
package app.melrorix.order

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking6.FenceGateQuestions
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.mulch.options.SimpleOptionItem
import callbacks.BooleanSource
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import melrorix.MelrorixViewModel

class GateOpeningFragment : FunnelOptionsFragment(), BooleanSource {

    private val gateViewModel: MelrorixViewModel by activityViewModels()

    /**
     * Only jobNotes is checked, so a missing serviceName or address still sends the update. With
     * no note, the Single fails with a PMException of code -1 whose message asks the user to pick
     * an option.
     */
    override fun observeResult(): Single<Boolean> {
        val jobNote = gateViewModel.form.jobNotes
        return if (jobNote == null) {
            Single.error(PMException(-1, "Please select an option to proceed!"))
        } else {
            // Single.fromObservable needs the update to emit exactly one item, which it maps to
            // true. An empty stream or one with several items ends in an error, as does a failed
            // update.
            Single.fromObservable(
                updateAddress.updateAddress(
                    gateViewModel.form.address?.id ?: "", AddressResponse(
                        hasFence = gateViewModel.form.hasGate,
                        fenceGateSize = gateViewModel.form.jobNotes,
                        gateAccessCode = gateViewModel.form.serviceName
                    )
                )
            ).map { true }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_FENCE_CODE, Bundle().apply {
            gateViewModel.form.quotationId?.let { putString("quotation_id", it) }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        funnelOptionsUIModel = FunnelOptionsUIModel(
            title = StyledText("How wide is your gate opening?"),
            selectionMode = 1,
            dataSource = FenceGateQuestions(gateViewModel.form.landscapingOptions, gateViewModel.form.address, gateViewModel.form.jobNotes, gateViewModel.form.serviceName) {
                // Each callback value overwrites serviceName, which observeResult later sends as
                // the gate access code.
                gateViewModel.form.serviceName = it
            }
        )

        // The note is the prefix plus the first selected option's text, e.g. "4 ft" gives "Gate
        // Opening:4 ft"; with no readable text it is null.
        onOptionsChanged = { selectedOptions, selectedIds ->
            gateViewModel.form.jobNotes =
                selectedOptions?.firstOrNull()?.let { it as? SimpleOptionItem }?.simpleOption?.content?.text?.let { "Gate Opening:$it" }
        }
    }
}
