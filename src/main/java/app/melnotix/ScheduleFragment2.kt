/*
 * Handles the schedule step: it shows a wheel of times for the snow shoveling job type, preselects
 * the time already held in the shared flow, and writes each selection back to flow.scheduledTime.
 * observeResult always emits true, so this step never blocks moving on. The chosen time reaches
 * the server later, when SnowDepthFragment's quote update sends scheduledTime.
 */
package app.melnotix

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.QuoteRepository
import app.booking3.AddressFlowViewModel
import app.funnel.model2.StyledText
import app.prefs.UserPrefs
import app.spinner.SpinnerUiModel
import callbacks.BooleanSource
import com.valbenex.common.base.JobType
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import jobs2.JobTypeRequest
import wheel.WheelItem

class ScheduleFragment2 : DriveWaySealingFragment(), BooleanSource {

    val viewModel : AddressFlowViewModel by activityViewModels()

    @Inject
    lateinit var elmowRemoteRepo: QuoteRepository

    @Inject
    lateinit var quotationRepo: UserPrefs

    override fun observeResult(): Single<Boolean> {
        // No check or network call is made here, so leaving the step is allowed even when no time
        // has been chosen.
        return Single.just(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(
            EventName.EVENT_MELNOTIX_SCHEDULE,
            Bundle().apply {
                // quotation_id is attached only when a quote already exists.
                viewModel.flow.quotationId?.let {
                    putString("quotation_id", it)
                }
            }
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // selectedItem stays null until a time has been stored. Otherwise it is rebuilt from that
        // text, so returning to this screen restores the earlier choice.
        funnelWheelUIModel = (
            SpinnerUiModel(
                title = StyledText(
                    "When do you need snow shoveling?"
                ),
                subtitle = StyledText(
                    "Services are weather dependent."
                ),
                selectedItem = if (viewModel.flow.scheduledTime == null) null else WheelItem(viewModel.flow.scheduledTime!!),
                dataSource = JobTypeRequest(JobType.SNOW_SHOVELING.apiName),
                null
            )
        )
        // The stored text is the same string that onCreate uses to rebuild selectedItem.
        onItemSelected = { wheelItem ->
            viewModel.flow.scheduledTime = wheelItem.text
        }
    }

}
