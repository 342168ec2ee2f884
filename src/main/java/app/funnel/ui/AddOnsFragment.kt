/*
 * Builds the add-on selection step of the salting funnel around an activity-scoped
 * SaltingViewModel whose wizard carries state between steps. On attach it logs an analytics event
 * tagged with the current quotation id. On create it hands the base class an options model that
 * loads plan options for that quotation and the add-on ids already chosen. Each selection change
 * is written straight back to the wizard, so the step's own result is always true.
 */
package app.funnel.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.options.QuotePlanOptions
import app.plans.AddOnPlanItem
import app.salting.SaltingViewModel
import callbacks.BooleanSource
import events.EventBus
import io.reactivex.Single

class AddOnsFragment : ContextFragmentBase(), BooleanSource {

    val viewModel: SaltingViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> {
        return Single.just(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_SALTING_ADDON,
                Bundle().apply {
                    // The key is left out of the bundle when no quotation exists yet, rather than
                    // stored as null.
                    viewModel.wizard.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing quotation id is passed on as an empty string, and the stored add-on ids let
        // earlier choices be shown again.
        val model = FunnelOptionsUIModel(
            StyledText("Select any add ons"),
            serviceDetailsText = null,
            dataSource = QuotePlanOptions(
                viewModel.wizard.quotationId ?: "",
                viewModel.wizard.addonIds
            ),
            selectionMode = 2
        )
        funnelOptionsUIModel = model
        // Single toggles are ignored; only the full selection reported through onOptionsChanged is
        // kept.
        onItemToggled = { _, _ -> }
        onOptionsChanged = { selectedOptions, _ ->
            // Items that are not add-on plans contribute a null id
            viewModel.wizard.addonIds = ArrayList<Number?>().apply {
                selectedOptions?.map {
                    (it as? AddOnPlanItem)?.planData?.id
                }?.let { addAll(it) }
            }
        }
    }

}
