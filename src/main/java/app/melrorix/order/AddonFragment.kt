/*
 * Lets the user pick add-on plans for the current quotation. On attach it logs an analytics event.
 * On create it sets up the inherited options model from remote config and the shared form, and
 * every selection change rewrites the form's add-on ids. observeResult always succeeds, so this
 * step has no required selection.
 */
package app.melrorix.order

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import melrorix.MelrorixViewModel
import app.options.QuotePlanOptions
import app.plans.AddOnPlanItem
import callbacks.BooleanSource
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject

class AddonFragment : HiltFragmentBaseH1(),BooleanSource  {
    override fun observeResult(): Single<Boolean> {
        return Single.just(true)
    }
    private val viewModel: MelrorixViewModel by activityViewModels()
    @Inject
    lateinit var fireBaseRemoteConfigHelper: RemoteConfigSource

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The event carries quotation_id only when the form has one; otherwise an empty bundle is
        // sent.
        EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_ADDON, Bundle().apply {
            viewModel.form.quotationId?.let { putString("quotation_id", it) }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The option source is built from the form's current addonIds, and a missing quotation id
        // is passed as an empty string.
        funnelOptionsUIModel = FunnelOptionsUIModel(
            title = StyledText(fireBaseRemoteConfigHelper.melrorixConfig.addonTitle),
            dataSource =  QuotePlanOptions(viewModel.form.quotationId ?:"", viewModel.form.addonIds) ,
            selectionMode = 2,
        )

        onItemToggled = { _,  _ ->

        }
        // Each change replaces the whole list instead of appending to it. A selected item that is
        // not an AddOnPlanItem, or that has no plan data, adds a null entry, and a null options
        // list leaves addonIds empty.
        onOptionsChanged = { options, _ ->
            viewModel.form.addonIds = ArrayList<Number?>().apply {
               addAll(options?.map {(it as? AddOnPlanItem)?.planData?.id}?: mutableListOf())
            }
        }
    }

}
