/*
 * Asks whether the driveway is staked and stores the answer as a nullable Boolean in the shared
 * booking state. onCreate shows yes/no options in a one-column vertical grid, seeded with any
 * earlier answer, and maps each selection change back into stakedAnswer. observeResult rejects an
 * unanswered question; otherwise it submits the state through the hosting TorvoDorActivity's
 * presenter and completes with false. Attaching publishes an analytics event with the quotation id
 * when one exists.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking.BookingViewModel
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.mulch.options.SimpleOptionItem
import app.options.YesNoBooleanOptions
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import com.valbenex.app.torvodor.TorvoDorActivity
import events.EventBus
import io.reactivex.Single

class StakedFragment : FunnelOptionsFragment(), BooleanSource {

    private val viewModel: BookingViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> {
        // Only null counts as unanswered; an answer of false passes and the state is still
        // submitted.
        return if (viewModel.state.stakedAnswer == null) Single.error(PMException(-1, "Please select an option to proceed!"))
        else {
            val state = viewModel.state
            (activity as TorvoDorActivity).presenter.submit(state)
            Single.just(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_TORVODOR_STAKED, Bundle().also { bundle ->
            viewModel.state.quotationId?.let { id ->
                bundle.putString("quotation_id", id)
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        funnelOptionsUIModel = FunnelOptionsUIModel(
                title = StyledText("Is your driveway staked?"),
                dataSource = YesNoBooleanOptions(
                    answer = viewModel.state.stakedAnswer
                ), selectionMode = 1,
                layoutManager = GridLayoutManager(requireContext(), 1, RecyclerView.VERTICAL, false)
            )

        // No selection leaves the answer unset; otherwise it is true only for the option with value 1
        onOptionsChanged = { items, _ ->
            viewModel.state.stakedAnswer = items
                ?.firstOrNull()
                ?.let { (it as? SimpleOptionItem)?.simpleOption?.value == 1 }
        }
    }
}
