/*
 * Gutter booking step where the user requests a service date from a spinner. onAttach logs a view
 * event tagged with the quotation id. onCreate builds the spinner model and the selection
 * callback. The spinner's options come from a schedule request built from the booking address, the
 * customer id and the service type. The choice is kept as text in the shared bookingFlow.
 * observeResult always emits true, so this step never holds the funnel back.
 */
package app.funnel.ui2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking7.BookingViewModel
import app.config.ServiceType
import app.funnel.model2.StyledText
import app.jobs2.JobScheduleRepository
import app.options.BodyRequestFetcher
import app.prefs.UserPrefs
import app.spinner.SpinnerUiModel
import wheel.WheelItem
import callbacks.BooleanSource
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject

class ScheduleDateFragment: HiltSupportFragmentBase(), BooleanSource {

    private val viewModel by activityViewModels<BookingViewModel>()

    @Inject
    lateinit var valbenexPreferences: UserPrefs


    override fun observeResult(): Single<Boolean> = Single.just(true)


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // quotation_id is added only when present, leaving an empty bundle otherwise.
        EventBus.publish(
            CustomEvent(
                name = EventName.EVENT_GUTTER_SCHEDULE,
                bundle = Bundle().apply {
                    viewModel.bookingFlow.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // selectedItem is null when no date has been saved yet, so nothing is preselected.
        funnelWheelUIModel = (
            SpinnerUiModel(
                title = StyledText("Request a date for service:"),
                subtitle = StyledText("Services are weather dependent."),
                selectedItem = viewModel.bookingFlow.scheduledTime?.let { WheelItem(it) },
                dataSource = viewModel.bookingFlow.address?.id.orEmpty().let {
                    JobScheduleRepository.JobScheduleBody(
                        it,
                        valbenexPreferences.customerId,
                        ServiceType.Gutter.name
                    )
                }.let { BodyRequestFetcher(it) },
                null
            )
        )

        onItemSelected = {
            // Only the item's text is stored; it is wrapped back into a WheelItem, so
            // reopening this step preselects the saved date.
            viewModel.bookingFlow.scheduledTime = it.text
        }
    }

}
