/*
 * Lets the user pick a service date for a sprinkler booking from a spinner wheel, storing it in
 * booking data shared through the activity-scoped view model. onAttach injects the preferences
 * before onCreate reads the customer id from them to build the wheel's request body; observeResult
 * later sends the stored date as a job quote request.
 */
package app.funnel.sprinkler

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.config.ServiceType
import app.funnel.model2.StyledText
import app.jobs2.JobScheduleRepository
import app.options.BodyRequestFetcher
import app.prefs.UserPrefs
import app.spinner.SpinnerFragment
import app.spinner.SpinnerUiModel
import app.sprinkler.booking.SprinklerViewModel
import callbacks.BooleanSource
import app.inject.CheckoutActivity
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import wheel.WheelItem

class ScheduleFragment2 : SpinnerFragment(), BooleanSource {

    val scheduleViewModel: SprinklerViewModel by activityViewModels()

    /**
     * Filled by injectSchedule in onAttach; being lateinit, reading it before then throws.
     */
    @Inject
    lateinit var valbenexPreferences: UserPrefs

    /**
     * A quote is requested only when hosted by CheckoutActivity. Any other host emits false and
     * sends nothing.
     */
    override fun observeResult(): Single<Boolean> {
        val activity = activity
        return if (activity is CheckoutActivity) {
            // The quote Observable becomes a Single that fails if it emits no item or more than
            // one, and its one item is mapped to true; quotationId falls back to an empty string
            // and scheduled_time may be null.
            Single.fromObservable(
                activity.requestJobQuote(
                    scheduleViewModel.bookingData.quotationId ?: "",
                    mapOf(
                        "scheduled_time" to scheduleViewModel.bookingData.scheduleDate
                    )
                )
            ).map { true }
        } else {
            Single.just(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as SprinklerStepsEntryPoint).injectSchedule(this)
        // The event bundle carries quotation_id only when one is set; otherwise it is empty.
        EventBus.publish(CustomEvent(EventName.EVENT_SPRINKLERBLOWOUT_SCHEDULE, Bundle().apply {
            scheduleViewModel
                .bookingData.quotationId?.let {
                putString("quotation_id", it)
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored scheduleDate, if any, is preselected. A missing address id is sent as "".
        val builder = SpinnerUiModel(
            StyledText("Request a date for service:"),
            StyledText("Services are weather dependent."),
            scheduleViewModel.bookingData.scheduleDate?.let { WheelItem(it) },
            BodyRequestFetcher(
                JobScheduleRepository.JobScheduleBody(
                    scheduleViewModel.bookingData.address?.id ?: "",
                    valbenexPreferences.customerId,
                    ServiceType.Sprinkler.name
                )
            ),
            null
        )
        funnelWheelUIModel = builder
        // Each selection overwrites scheduleDate with the item's text, which is both the value
        // observeResult sends and the one preselected when onCreate runs again.
        onItemSelected = {
            scheduleViewModel.bookingData.scheduleDate = it.text
        }
    }
}
