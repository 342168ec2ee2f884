/*
 * A two-option funnel step that records whether ice or snow is expected on the activity-scoped
 * salting wizard. onCreate builds the option grid from the wizard's current hasIce and writes each
 * selection change back to it. observeResult lets the step pass only once hasIce is set, and
 * onAttach logs an analytics event tagged with the quotation id.
 */
package app.funnel.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.CustomEvent
import app.analytics3.EventName
import callbacks.BooleanSource
import events.EventBus
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.mulch.options.SimpleOptionItem
import app.options.YesNoBooleanOptions
import app.salting.SaltingViewModel
import com.valbenex.app.error.PMException
import io.reactivex.Single

class IceOrSnowFragment : FunnelOptionsFragment(), BooleanSource {

    val viewModel by activityViewModels<SaltingViewModel>()

    override fun observeResult(): Single<Boolean> {
        // A null hasIce means nothing has been picked yet, so the step fails with a message
        // instead of advancing.
        return if (viewModel.wizard.hasIce == null) {
            Single.error(
                PMException(-1, "Please select an option to proceed!")
            )
        } else {
            Single.just(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(
            CustomEvent(
                EventName.EVENT_SALTING_HAS_SNOW, Bundle().apply {
                    // The quotation id key is added only when an id exists, so the event bundle
                    // may be empty.
                    viewModel.wizard.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        funnelOptionsUIModel = FunnelOptionsUIModel(
                title = StyledText("Will there be ice or snow at time of service?"),
                dataSource = YesNoBooleanOptions(viewModel.wizard.hasIce),
                selectionMode = 1,
                layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            )

        onOptionsChanged = { currentItems, _ ->
            viewModel.wizard.hasIce = when (val firstItem = currentItems?.firstOrNull()) {
                null -> null
                else -> (firstItem as? SimpleOptionItem)?.simpleOption?.id == 1
            }
        }
    }
}
