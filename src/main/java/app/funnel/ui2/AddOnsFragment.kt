/*
 * Bottom-sheet step where the user picks add-ons for a booking. It shares the activity-scoped
 * BookingViewModel with the other funnel steps, so choices made here persist in bookingFlow after
 * the sheet closes. On attach it publishes an analytics event. In onCreate it builds the options
 * model from the stored quotation and add-on ids. The change callback writes the selected ids back
 * to bookingFlow.
 */
package app.funnel.ui2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking7.BookingViewModel
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.options.QuotePlanOptions
import app.plans.AddOnPlanItem
import callbacks.BooleanSource
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject

class AddOnsFragment : HiltBottomSheetBase(), BooleanSource {

    @Inject
    lateinit var remoteConfig: RemoteConfigSource

    val viewModel: BookingViewModel by activityViewModels()

    /**
     * Always resolves true, so this step never blocks moving on, even when nothing is selected.
     */
    override fun observeResult(): Single<Boolean> {
        return Single.just(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(EventName.EVENT_GUTTER_ADDON, Bundle().apply {
                // The id is added only when present; with a null quotationId the event carries an
                // empty Bundle.
                viewModel.bookingFlow.quotationId?.let { id ->
                    putString("quotation_id", id)
                }
            })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        funnelOptionsUIModel = FunnelOptionsUIModel(
                StyledText("Select any add ons"),
                subTitle = null,
                dataSource = QuotePlanOptions(
                    viewModel.bookingFlow.quotationId ?: "",
                    viewModel.bookingFlow.addonIds),
                selectionMode = 2
            )
        onItemToggled = { current, previous ->

        }
        // Each selected item maps to its plan id, so [AddOnPlanItem with id "a", any other item]
        // gives ["a", null]; a null selection stores an empty list instead.
        onOptionsChanged = { current, previous ->
            viewModel.bookingFlow.addonIds = current?.map {
                (it as? AddOnPlanItem)?.planData?.id
            } ?: arrayListOf()
        }
    }
}
