/*
 * Asks whether the customer has a fence and stores the yes/no answer in the activity-scoped
 * BookingFlowViewModel as gateSizeEnabled. onCreate wires the options list so each selection
 * overwrites that flag, and observeResult reads it to decide how to proceed. A "no" answer is
 * saved to the flow's address as hasFence = false before the steps are rebuilt, while a "yes"
 * answer only rebuilds the steps.
 */
package app.funnel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking6.BookingFlowViewModel
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.mulch.options.SimpleOptionItem
import app.options.YesNoBooleanOptions
import callbacks.BooleanSource
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single

class DogFenceFragment : FunnelOptionsFragment(), BooleanSource {

    val viewModel: BookingFlowViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> {
        // With no selection yet, this fails at once with a user-facing message instead of
        // proceeding.
        return if (viewModel.flow.gateSizeEnabled == null)
            Single.error(PMException(-1, "Please select an option to proceed!"))
        else if (viewModel.flow.gateSizeEnabled == false) {
            updateAddress.updateAddress(
                viewModel.flow.address?.id ?: "", AddressResponse(hasFence = false)
            ).doOnNext {
                viewModel.flow.populateSteps()
            }.let { Single.fromObservable(it) }.map { true }
        } else {
            // Here populateSteps runs as soon as observeResult is called, whereas in the no-fence
            // branch it runs only when the address update emits after subscription.
            viewModel.flow.populateSteps()
            Single.just(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_DOG_FENCE, Bundle().also {
            viewModel.flow.quotationId?.let { identifier -> it.putString("quotation_id", identifier) }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        funnelOptionsUIModel = FunnelOptionsUIModel(
            title = StyledText("Do you have a fence?"),
            dataSource = YesNoBooleanOptions(viewModel.flow.gateSizeEnabled),
            selectionMode = 1
        )
        // Takes the first selected option: a SimpleOptionItem with id 1 gives true, and any other
        // item gives false. A null or empty selection gives null, which observeResult rejects.
        onOptionsChanged = { options, _ ->
            viewModel.flow.gateSizeEnabled = options?.firstOrNull()?.let {
                (it as? SimpleOptionItem)?.simpleOption?.id == 1
            }
        }
    }
}
