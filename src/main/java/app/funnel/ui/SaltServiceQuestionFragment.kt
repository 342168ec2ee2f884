/*
 * Asks where the salt service is needed and keeps the chosen plan id on the activity-scoped
 * salting wizard that the other question fragments also use. Changing the selection writes planId.
 * When observeResult runs, it fails if there is no plan. Otherwise it requests a job quote through
 * the hosting checkout activity, then rebuilds the wizard's pages and emits true. Attaching
 * publishes an analytics event.
 */
package app.funnel.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.inject.CheckoutActivity
import app.mulch.options.SimpleOptionItem
import app.salting.SaltingPlanSource
import app.salting.SaltingViewModel
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single

class SaltServiceQuestionFragment: FunnelOptionsFragment(), BooleanSource {

    val viewModel by activityViewModels<SaltingViewModel>()

    override fun observeResult(): Single<Boolean> {

        // With no plan selected, the funnel gets an error and no quote is requested.
        if (viewModel.wizard.planId == null){
            return Single.error(PMException(-1, "Please select an option to proceed!"))
        }

        // The host must be a CheckoutActivity or the cast throws. The quote observable must emit
        // exactly one item for Single.fromObservable to succeed.
        return Single.fromObservable((activity as CheckoutActivity).requestJobQuote(viewModel.wizard.quotationId ?: "", viewModel.wizard.toRequestParams()))
            .map {
                // This runs only after a successful quote, so a failed request leaves the pages
                // unchanged.
                viewModel.wizard.buildPages()

                true
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(
            CustomEvent(
                EventName.EVENT_SALTING_AREA,
                Bundle().apply {
                    viewModel.wizard.quotationId?.let {
                        putString("quotation_id", it)
                    }
                })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        funnelOptionsUIModel = FunnelOptionsUIModel(
            title = StyledText("Where do you need the salt service?"),
            subTitle = null,
            dataSource = SaltingPlanSource(
                saltingData = viewModel.wizard
            ),
            selectionMode = 1
        )


        // The plan id is taken from the first option of the list
        onOptionsChanged = { options, _ ->
            (options?.firstOrNull() as? SimpleOptionItem)?.simpleOption?.value.also {
                // The value is null when the list is empty or the first option is not a
                // SimpleOptionItem, which clears planId.
                viewModel.wizard.planId = it?.toInt()
            }
        }
    }
}
