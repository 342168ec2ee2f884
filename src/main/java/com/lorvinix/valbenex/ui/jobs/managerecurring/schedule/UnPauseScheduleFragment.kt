/*
 * Lets the user pick the date a paused recurring job should resume, and keeps that choice as
 * resumeDate in the view model shared with the grandparent fragment. onAttach may publish an
 * analytics event, depending on the job type. onCreate builds the date wheel from two parts: the
 * resume date already stored, and a request body made from the job's address id, the customer id
 * and the job type's API name. Each selection writes the item's text back to the view model.
 * observeResult lets the flow continue whether or not a date was picked.
 */
package com.lorvinix.valbenex.ui.jobs.managerecurring.schedule

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.StyledText
import app.jobs2.JobScheduleRepository
import app.options.BodyRequestFetcher
import app.prefs.UserPrefs
import app.schedule.unpause.UnPauseScheduleFragmentArgs
import app.spinner.SpinnerUiModel
import callbacks.BooleanSource
import com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring.EditGardenRecurringViewModel
import com.valbenex.common.base.JobType
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import wheel.WheelItem

class UnPauseScheduleFragment : RecurringScheduleFragmentBase(), BooleanSource {
    // The view model is shared with the grandparent fragment.
    val viewModel: EditGardenRecurringViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    /**
     * Supplies the job whose type picks the event and whose address and type fill the request
     * body.
     */
    val navArgs: UnPauseScheduleFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only MELRORIX and MOWZ jobs publish a screen event; other job types publish nothing.
        when (navArgs.job.jobType) {
            JobType.MELRORIX -> EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_USPAUSE_SCHEDULE))
            JobType.MOWZ -> EventBus.publish(CustomEvent(EventName.EVENT_MOWZ_USPAUSE_SCHEDULE))
            else -> null
        }
    }

    /**
     * Emits true with no check, so this step never blocks moving on, even while resumeDate is
     * still null.
     */
    override fun observeResult(): Single<Boolean> {
        return Single.just(true)
    }

    @Inject
    lateinit var valbenexPreferences: UserPrefs

    /**
     * Hilt injects valbenexPreferences during onAttach, so it is ready when onCreate builds the
     * request body.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = StyledText("Request a date for service:")
        val subtitle = StyledText("Services are weather dependent.")
        // Preselects the stored date, so returning to this screen shows the earlier choice. A null
        // resumeDate leaves the wheel without a preselection.
        val data =
            if (viewModel.resumeDate == null) null else WheelItem(viewModel.resumeDate!!)
        // A null address id is sent as an empty string rather than null.
        val body = JobScheduleRepository.JobScheduleBody(
            navArgs.job.address.id.orEmpty(),
            valbenexPreferences.customerId,
            navArgs.job.jobType.apiName
        )
        funnelWheelUIModel = (
            SpinnerUiModel(
                title,
                subtitle,
                data,
                BodyRequestFetcher(body),
                null
            )
        )
        // Runs on every pick, so only the latest selection's text stays in resumeDate.
        onItemSelected = {
            viewModel.resumeDate = it.text
        }
    }
}
