/*
 * Handles the snow depth step: it shows a list of size options, keeps the chosen depth in
 * flow.estimatedHours and, when the step completes, sends the schedule, depth and address to the
 * existing quote. observeResult needs a depth to be set first. It uses the quotationId stored by
 * the address step, saves the id the server returns, resets the pages and emits true.
 */
package app.melnotix

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.QuoteRepository
import app.booking3.AddressFlowViewModel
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

class SnowDepthFragment : OptionsFragment(), BooleanSource {

    val viewModel : AddressFlowViewModel by activityViewModels()

    @Inject lateinit var elmowRemoteRepo: QuoteRepository

    @Inject
    lateinit var quotationRepo: UserPrefs

    override fun observeResult(): Single<Boolean> {
        // Without a selected depth, the step fails with code -1 and no request is sent.
        if (viewModel.flow.estimatedHours == null)
            return Single.error(PMException(-1, "Snow depth not added."))
        return Single.fromObservable(
            elmowRemoteRepo.updateQuote(viewModel.flow.quotationId ?: "", mapOf(
                "scheduledTime" to viewModel.flow.scheduledTime,
                "snowDepth" to viewModel.flow.estimatedHours,
                "address_id" to viewModel.flow.address?.id,
            ))
        ).map {
            // Only the id is refreshed here; the confirmed flag is left as it is.
            viewModel.flow.quotationId = it.id
            viewModel.flow.resetPages()
            true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(
            EventName.EVENT_MELNOTIX_SNOW_DEPTH,
            Bundle().apply {
                viewModel.flow.quotationId?.let {
                    putString("quotation_id", it)
                }
            }
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the stored estimatedHours as selectedSize preselects the earlier choice when the
        // screen is shown again.
        funnelOptionsUIModel = (
            FunnelOptionsUIModel(
                title = StyledText("How deep will the snow be at the time of service?"),
                subTitle = null,
                bottomIcon = DrawableIds.snowDepthIcon,
                selectionMode = 1,
                dataSource = SizeOptions(
                    selectedSize = viewModel.flow.estimatedHours
                )
            )
        )
        // Only the first selected option counts. When there is no selection, the option is not a
        // SimpleOptionItem or it has no value, 1 is stored instead. For example, an empty
        // selection stores 1, so once this callback has run, observeResult's null check passes.
        onOptionsChanged = { options, indices ->
            viewModel.flow.estimatedHours = (options?.firstOrNull() as? SimpleOptionItem)?.simpleOption?.value?.toInt() ?: 1
        }
    }

}
