/*
 * Asks whether the property has in-ground sprinklers with a single yes/no option list and keeps
 * the answer in flow.fenceEnabled on the shared booking view model. onCreate restores any earlier
 * answer into the list and maps option changes back into the flow. observeResult requires an
 * answer, then saves it as hasSprinkler on the address.
 */
package app.funnel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking6.BookingFlowViewModel
import callbacks.BooleanSource
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import eu.davidea.flexibleadapter.items.IFlexible
import app.mulch.options.SimpleOptionItem
import app.options.YesNoBooleanOptions
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single

class SprinklersFragment : FunnelOptionsFragment(),BooleanSource {

    val viewModel: BookingFlowViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(
            name = EventName.EVENT_DOG_SPRINKLERS,
            Bundle().also {
                viewModel.flow.quotationId?.let { quotationId ->
                    it.putString("quotation_id",quotationId)
                }
            }
        ))

    }

    override fun observeResult(): Single<Boolean> {

        // null means unanswered; false is a valid answer and passes this check.
        if (viewModel.flow.fenceEnabled == null) {
            return Single.error(PMException(-1,
                "Please select an option to proceed!"))
        }
        // The address response is discarded by map, and any error from updateAddress is passed
        // through to the returned Single.
        return Single.fromObservable(updateAddress.updateAddress(viewModel.flow.address?.id ?: "", AddressResponse(
            hasSprinkler = viewModel.flow.fenceEnabled
        ))).map { true }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing the current fenceEnabled lets a previous answer show as selected when the step
        // is shown again.
        funnelOptionsUIModel = FunnelOptionsUIModel(
            title = StyledText("Do you have in-ground sprinklers?"),
            dataSource = YesNoBooleanOptions(
                viewModel.flow.fenceEnabled
            ),
            selectionMode = 1
        )

        // Only the first option is read. A value of 1 gives true and any other value gives false.
        // An empty or null list, or an item that is not a SimpleOptionItem, gives null, so
        // observeResult will reject the step.
        onOptionsChanged = { options: List<IFlexible<*>?>?, changed: List<Int>? ->
            viewModel.flow.fenceEnabled = options?.firstOrNull()?.let {
                (it as? SimpleOptionItem)?.simpleOption?.value == 1
            }
        }
    }
}
