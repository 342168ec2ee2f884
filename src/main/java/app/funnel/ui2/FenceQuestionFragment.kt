/*
 * Asks whether the customer has a fence and keeps the answer in the shared booking flow's hasGate,
 * which observeResult checks when the user proceeds. With no answer it fails. With "no" it saves
 * hasFence=false on the address and then rebuilds the steps. With "yes" it rebuilds the steps at
 * once.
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
import app.options.YesNoBooleanOptions

class FenceQuestionFragment : FunnelOptionsFragment(), BooleanSource {

    /**
     * Scoped to the activity, so the answer stays visible to later funnel screens that share the
     * same booking flow.
     */
    val viewModel: BookingViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_GUTTER_FENCE,
                Bundle().apply {
                    // The quotation id is added only when present; otherwise the event is sent
                    // with an empty bundle.
                    viewModel.bookingFlow.quotationId?.let { putString("quotation_id", it) }
                })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        funnelOptionsUIModel = FunnelOptionsUIModel(
            title = StyledText("Do you have a fence?"),
            dataSource = YesNoBooleanOptions(viewModel.bookingFlow.hasGate),
            selectionMode = 1,
        )

        // Picking the option with id 1 stores true. Any other first item, including one that is
        // not a SimpleOptionItem, stores false. An empty or null list stores null.
        onOptionsChanged = { options: List<IFlexible<*>?>?, _: List<Int>? ->
            viewModel.bookingFlow.hasGate = options?.firstOrNull()?.let { option ->
                (option as? SimpleOptionItem)?.simpleOption?.id == 1
            }
        }
    }

    override fun observeResult(): Single<Boolean> {
        return if (viewModel.bookingFlow.hasGate == null) {
            Single.error(PMException(-1, "Please select an option to proceed!"))
        } else {
            if (viewModel.bookingFlow.hasGate == false) {
                // buildSteps runs only after the address update emits. If the update fails, the
                // error reaches the caller and the steps are not rebuilt.
                Single.fromObservable(
                    updateAddress
                        .updateAddress(
                            viewModel.bookingFlow.address?.id.orEmpty(),
                            AddressResponse(
                                hasFence = false,
                            ),
                        )
                        .doOnNext { viewModel.bookingFlow.buildSteps() }
                )
                    .map { true }
            } else {
                viewModel.bookingFlow.buildSteps()
                Single.just(true)
            }
        }

    }
}
