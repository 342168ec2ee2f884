/*
 * Runs the funnel step that asks for a recurring service interval and stores it as the
 * activity-scoped form's interval. onCreate builds the options from FrequencyOptionsProvider and
 * copies each selection's option id into the form, and onAttach logs an analytics event.
 * observeResult only lets the funnel continue once an interval is set, and unlike the fence and
 * sprinkler steps it saves nothing to the address.
 */
package app.melrorix.order

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.mulch.options.SimpleOptionItem
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import melrorix.FrequencyOptionsProvider
import melrorix.MelrorixViewModel
import app.generated.StringIds

class RecurringFragment : FunnelOptionsFragment(), BooleanSource {

    val viewModel: MelrorixViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> =
        when {
            // This is the only check, so any non-null interval passes whatever its value.
            viewModel.form.interval == null ->
                Single.error(PMException(-1, "Please select an option to proceed!"))
            else -> Single.just(true)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // As in the fence step, a missing quotation id still publishes the event, with an empty
        // Bundle.
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_MELRORIX_RECURRING,
                Bundle().apply {
                    putString("quotation_id", viewModel.form.quotationId ?: return@apply)
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FrequencyOptionsProvider receives the whole form rather than just the interval.
        funnelOptionsUIModel = FunnelOptionsUIModel(
            title = StyledText("Would you like to sign up for recurring service?"),
            subTitle = StyledText("Put it on autopilot! This is the easiest way to maintain your gardens all season long. You can cancel anytime."),
            dataSource = FrequencyOptionsProvider(viewModel.form),
            selectionMode = 1,
            serviceDetailsText = ServiceDetailsText(
                StyledText("RECURRING DETAILS >", StringIds.detailsLink, 14),
                "https://order.company.example/melrorix/recurring/service-details",
                { false }
            )
        )
        // The option id is converted with toInt(). A null or empty list, or a first item that is
        // not a SimpleOptionItem, sets interval to null, which observeResult then rejects.
        onOptionsChanged = { items, _ ->
            viewModel.form.interval = items
                ?.firstOrNull()
                ?.let { it as? SimpleOptionItem }
                ?.simpleOption
                ?.id?.toInt()
        }
    }
}
