/*
 * Drives the date step of the same booking funnel and shares the activity-scoped flow with the
 * other steps. onCreate builds a spinner model whose choices come from a schedule request for the
 * flow's address and the stored customer id. Picking an entry stores its text in flow.lawnId.
 * observeResult sends that value to the host CheckoutActivity as "scheduled_time", and onAttach
 * publishes an analytics event.
 */
package app.funnel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking6.BookingFlowViewModel
import callbacks.BooleanSource
import app.funnel.model2.StyledText
import app.inject.CheckoutActivity
import app.jobs2.JobScheduleRepository
import app.options.BodyRequestFetcher
import app.prefs.UserPrefs
import app.spinner.SpinnerFragment
import app.spinner.SpinnerUiModel
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import wheel.WheelItem

/**
 * Needed for valbenexPreferences: Hilt injects during super.onAttach, before onCreate reads
 * customerId.
 */
class ScheduleFragment2 : ScheduleFragment2Base(), BooleanSource {

    /**
     * Shared with the other steps in the host activity, so lawnId and quotationId set elsewhere
     * are visible here.
     */
    val viewModel: BookingFlowViewModel by activityViewModels()

    /**
     * lateinit, so reading customerId before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var valbenexPreferences: UserPrefs

    /**
     * lawnId is sent as is and is null when no date was picked. As in the add-on step,
     * fromObservable fails unless exactly one item arrives, and that item maps to true.
     */
    override fun observeResult(): Single<Boolean> =
            if (activity is CheckoutActivity) {
                Single.fromObservable(
                        (activity as CheckoutActivity)
                                .requestJobQuote(
                                        viewModel.flow.quotationId ?: "",
                                        hashMapOf("scheduled_time" to viewModel.flow.lawnId)
                                )
                                .doOnNext {
                                    // A successful reply clears the custom-quote flag and then
                                    // rebuilds the steps.
                                    viewModel.flow.isCustomQuote = false
                                    viewModel.flow.populateSteps()
                                }
                                .doOnError { e ->
                                    // Error 4059 updates the flow; the error still reaches the subscriber.
                                    if (e is PMException && e.errorCode == 4059) {
                                        // Unlike the add-on step, error 4059 here sets
                                        // isCustomQuote.
                                        viewModel.flow.isCustomQuote = true
                                        viewModel.flow.populateSteps()
                                        Single.just(true)
                                    } else Single.error<Boolean>(e)
                                }
                ).map { true }
            } else Single.just(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // selectedItem restores an earlier pick by wrapping lawnId, or stays null when there is
        // none. A missing address id is sent as "". The service type is fixed to "petwaste", and
        // the last argument is passed as null.
        funnelWheelUIModel = SpinnerUiModel(
                title = StyledText("Request a date for service:"),
                subtitle = StyledText("Services are weather dependent."),
                selectedItem = if (viewModel.flow.lawnId == null) null else WheelItem(viewModel.flow.lawnId!!),
                dataSource = BodyRequestFetcher(JobScheduleRepository.JobScheduleBody(
                        addressId = viewModel.flow.address?.id ?: "",
                        customerId = valbenexPreferences.customerId,
                        serviceType = "petwaste"
                )),
                null
        )
        // Stores the item's displayed text, so "scheduled_time" carries exactly the text shown in
        // the wheel.
        onItemSelected = { viewModel.flow.lawnId = it.text }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // quotation_id is added only when present, and the event name marks this as the schedule
        // step.
        EventBus.publish(CustomEvent(EventName.EVENT_DOG_SCHEDULE, Bundle().apply {
            viewModel.flow.quotationId?.let { putString("quotation_id", it) }
        }))

    }
}
