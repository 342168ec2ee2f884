package app.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.QuoteRepository
import app.booking.BookingViewModel
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.generated.DrawableIds
import app.mulch.options.SimpleOptionItem
import app.prefs.UserPrefs
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import jobs2.SizeOptions

/**
 * Asks for the expected snow depth in a dialog. A choice is written straight into
 * viewModel.state.price through onOptionsChanged. observeResult sends the scheduled time, that
 * price and the address id to updateQuote, then stores the returned id. onAttach publishes an
 * analytics event.
 */
class SnowDepthFragment : HiltBaseDialogFragment(), BooleanSource {

    @Inject lateinit var tracker : UserPrefs
    @Inject lateinit var elmowRemoteRepo : QuoteRepository
    private val viewModel by activityViewModels<BookingViewModel>()

    override fun observeResult(): Single<Boolean> {
        // price holds the snow depth here, and null means nothing has been chosen yet.
        if (viewModel.state.price == null) return Single.error(PMException(-1,"Snow depth not added."))
        val quotationId = viewModel.state.quotationId ?: ""
        // scheduledTime comes from the schedule step, so that step's choice reaches the server
        // with this update.
        return Single.fromObservable(elmowRemoteRepo.updateQuote(quotationId,mapOf(
            "scheduledTime" to viewModel.state.scheduledTime,
            "snowDepth" to viewModel.state.price,
            "address_id" to viewModel.state.address?.id)))
            .map {
                viewModel.state.quotationId = it.id
                viewModel.state.resetSteps()
                true
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_TORVODOR_SNOW_DEPTH, Bundle().apply {
            viewModel.state.quotationId?.let { putString("quotation_id", it) }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = StyledText("How deep will the snow be at the time of service?")
        val bottomIcon = DrawableIds.snowDepthIcon
        // The options are built from the current price, so a depth chosen earlier carries into the
        // list.
        val simpleDataSource = SizeOptions(viewModel.state.price)
        funnelOptionsUIModel = FunnelOptionsUIModel(title, subTitle = null, dataSource = simpleDataSource, bottomIcon = bottomIcon, selectionMode = 1)

        // Only the first selected item counts. When the list is null or empty, or its first item
        // is not a SimpleOptionItem, price becomes 1, so after any change price is non-null and
        // the check in observeResult passes.
        onOptionsChanged = { list, _ ->
            viewModel.state.price =  ((list?.firstOrNull() as? SimpleOptionItem)?.simpleOption)?.value ?: 1
        }
    }

}
