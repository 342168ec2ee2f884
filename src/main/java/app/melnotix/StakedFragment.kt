/*
 * Asks whether the driveway is staked and keeps the answer in the address flow shared with the
 * activity. onCreate builds the options model from the current answer and maps each selection
 * change into flow.drivewayStaked. observeResult refuses to continue until that value is set, then
 * passes the flow to the presenter of the host MelnoTixActivity and emits false.
 */
package app.melnotix

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking3.AddressFlowViewModel
import callbacks.BooleanSource
import events.EventBus
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.mulch.options.SimpleOptionItem
import app.options.YesNoBooleanOptions
import com.valbenex.app.error.PMException
import com.valbenex.app.melnotix.MelnoTixActivity
import io.reactivex.Single

class StakedFragment :
    FunnelOptionsFragment(), BooleanSource {

    val viewModel: AddressFlowViewModel by activityViewModels()

    private val stakedViewModel: AddressFlowViewModel get() = viewModel

    override fun observeResult(): Single<Boolean> {
        if (stakedViewModel.flow.drivewayStaked == null) {
            return Single.error(PMException(-1, "Please select an option to proceed!"))
        }
        stakedViewModel.flow.let { data ->
            (activity as MelnoTixActivity).presenter.saveFlow(data)
        }

        return Single.just(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(
                CustomEvent(EventName.EVENT_MELNOTIX_STAKED,
                        Bundle().apply {
                            stakedViewModel.flow.quotationId?.let {
                                putString("quotation_id", it)
                            }
                        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // YesNoBooleanOptions receives the current drivewayStaked value as its answer. The layout
        // manager, with span count 1 and vertical orientation, lays the options out in a single
        // column.
        funnelOptionsUIModel =
                FunnelOptionsUIModel(
                        title = StyledText("Is your driveway staked?"),
                        dataSource = YesNoBooleanOptions(answer = stakedViewModel.flow.drivewayStaked),
                        selectionMode = 1,
                        layoutManager = GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
                )
        // Only the first item counts. A SimpleOptionItem with id 1 gives true and one with id 2
        // gives false. An item of any other type also gives false, because the safe-call chain
        // yields null and null == 1 is false.
        onOptionsChanged = { items, model ->
                // null while no item is selected
                stakedViewModel.flow.drivewayStaked =
                items?.firstOrNull()?.let { item ->
                    (item as? SimpleOptionItem)?.simpleOption?.id == 1
                }
        }
    }
}
