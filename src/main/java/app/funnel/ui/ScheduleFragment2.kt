/*
 * Runs the salting schedule step. On attach it logs an analytics event with the current quotation
 * id. On create it builds a wheel model that preselects any time already stored on the wizard. The
 * wheel loads its choices through a request naming the address, the customer and the salting job
 * type. Each selection is stored on the activity-scoped wizard as it happens, so observeResult
 * always returns true.
 */
package app.funnel.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.StyledText
import app.jobs2.JobScheduleRepository
import app.options.BodyRequestFetcher
import app.prefs.UserPrefs
import app.salting.SaltingViewModel
import app.spinner.SpinnerUiModel
import callbacks.BooleanSource
import com.valbenex.common.base.JobType
import events.EventBus
import io.reactivex.Single
import wheel.WheelItem
import javax.inject.Inject

class ScheduleFragment2 : ScheduleFragmentBase(), BooleanSource {

    /**
     * Read in onCreate for customerId, so it must already be injected by then.
     */
    @Inject lateinit var valbenexPreferences: UserPrefs
    val viewModel: SaltingViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> {
        // The time is stored on selection, so nothing is checked here and the step succeeds even
        // if no time was picked.
        return Single.just(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_SALTING_SCHEDULE,
                Bundle().apply {
                    viewModel.wizard.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A stored scheduledTime is wrapped in a WheelItem to preselect it; null preselects
        // nothing. A missing address id becomes an empty string in the schedule request.
        val model = SpinnerUiModel(
            StyledText("When do you need salting?"),
            StyledText("Services are weather dependent."),
            if (viewModel.wizard.scheduledTime == null) null else WheelItem(viewModel.wizard.scheduledTime!!),
            BodyRequestFetcher(
                JobScheduleRepository.JobScheduleBody(
                    viewModel.wizard.address?.id ?: "",
                    valbenexPreferences.customerId,
                    JobType.SALTING.apiName
                )
            ),
            null
        )
        funnelWheelUIModel = model
        // Only the item's text is kept, and onCreate wraps that same text back into a WheelItem
        // when the step is shown again.
        onItemSelected = {
            viewModel.wizard.scheduledTime = it.text
        }
    }
}
