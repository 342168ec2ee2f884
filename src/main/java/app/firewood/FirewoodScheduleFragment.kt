/*
 * Schedule step of the firewood order: a wheel lets the user pick a date, which is stored in the
 * shared flow. The step's result sends that date to the host activity as a quote request. onCreate
 * builds the wheel from a schedule body holding the address, customer and service type, and
 * preselects any date chosen earlier. Injection in onAttach must come before onCreate, which reads
 * the preferences.
 */
package app.firewood

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.config.ServiceType
import app.funnel.model2.StyledText
import app.inject.CheckoutActivity
import app.options.BodyRequestFetcher
import app.prefs.UserPrefs
import app.jobs2.JobScheduleRepository
import app.spinner.SpinnerFragment
import app.spinner.SpinnerUiModel
import callbacks.BooleanSource
import events.EventBus
import firewood.order.FirewoodOrderViewModel
import io.reactivex.Single
import javax.inject.Inject
import wheel.WheelItem

class FirewoodScheduleFragment: SpinnerFragment(), BooleanSource {
    @Inject
    lateinit var valbenexPreferences: UserPrefs
    override fun observeResult(): Single<Boolean> {
        // Only a CheckoutActivity host can request the quote. Any other host emits false, so the
        // step does not complete.
        val vmScheduledTime = when(val parent = activity) {
            is CheckoutActivity -> {
                // The host's observable becomes a Single, so it must emit exactly one item. An
                // empty or multi-item stream ends in an error, and the single item is mapped to
                // true.
                Single.fromObservable(
                    parent.requestJobQuote(viewModel.flow.quotationId.orEmpty(), mapOf("scheduled_time" to viewModel.flow.selectedDate))
                ).map { true }
            }
            else -> Single.just(false)
        }
        return vmScheduledTime
    }
    private val viewModel: FirewoodOrderViewModel by activityViewModels()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The wheel's Hilt base injects only SpinnerFragment's members; this step's own come here.
        (generatedComponent() as FirewoodOrderFragmentEntryPoint).inject(this)
        EventBus.publish(CustomEvent(EventName.EVENT_FIREWOOD_SCHEDULE, Bundle().apply {
            viewModel.flow.quotationId?.let { putString("quotation_id", it) }
        }))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = StyledText(text = "Request a date for service:")
        val subTitle = StyledText(text = "Services are weather dependent.")
        // A date chosen earlier is shown as the selected wheel item, so coming back to this step
        // keeps that choice.
        val selectedValue = viewModel.flow.selectedDate?.let { WheelItem(text = it) }
        // A missing address id is sent as an empty string.
        val body = JobScheduleRepository.JobScheduleBody(
            addressId = viewModel.flow.address?.id.orEmpty(),
            customerId = valbenexPreferences.customerId,
            serviceType = ServiceType.Firewood.name,
        )
        val uiModel = SpinnerUiModel(title, subTitle, selectedValue, BodyRequestFetcher(body), null)

        funnelWheelUIModel = uiModel
        // Each selection overwrites selectedDate, and observeResult later sends that value as
        // scheduled_time.
        onItemSelected = { viewModel.flow.selectedDate = it.text}
    }
}
