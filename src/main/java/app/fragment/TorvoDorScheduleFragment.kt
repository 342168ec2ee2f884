package app.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.QuoteRepository
import app.booking.BookingViewModel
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

/**
 * Shows a wheel picker for when snow blowing is needed. Each pick is stored as text in
 * viewModel.state.scheduledTime. observeResult makes no call, because the time is sent later with
 * the snow depth quote update. onAttach publishes an analytics event.
 */
class TorvoDorScheduleFragment : HiltBaseFragment(), BooleanSource {

    @Inject lateinit var tracker : UserPrefs
    @Inject lateinit var remoteRepo : QuoteRepository
    private val viewModel by activityViewModels<BookingViewModel>()

    /**
     * Always succeeds, so the step can be left with scheduledTime still null.
     */
    override fun observeResult(): Single<Boolean> = Single.just(true)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_TORVODOR_SCHEDULE, Bundle().apply {
            viewModel.state.quotationId?.let { putString("quotation_id", it) }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = StyledText("When do you need snow blowing?")
        val description = StyledText("Services are weather dependent.")
        // A time picked earlier becomes the initial wheel item, and this is null when there is
        // none.
        val item = viewModel.state.scheduledTime?.run { WheelItem(this) }
        // The picker is tagged with the SNOW_BLOWING api name.
        funnelWheelUIModel = SpinnerUiModel(title, description,item, JobTypeRequest(JobType.SNOW_BLOWING.apiName), null)

        // Only the item's text is kept.
        onItemSelected = { viewModel.state.scheduledTime = it.text }
    }

}
