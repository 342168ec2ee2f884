/*
 * Shows the aerial order's add-on step as a funnel options screen and keeps the chosen add-on ids
 * in the activity-scoped OrderViewModel2, so the other steps see the same aerialData. On attach it
 * publishes an analytics event. onCreate builds the options model from the stored quotation id and
 * plan ids. The change callback then overwrites addonIds each time the selection changes.
 * observeResult returns true at once, so this step adds no check before moving on.
 */
package app.aerial

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.options.QuotePlanOptions
import app.plans.AddOnPlanItem
import callbacks.BooleanSource
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import app.aerial.order.OrderViewModel2

class AddOnsFragment : RemoteConfigFragmentBase(), BooleanSource {
  @Inject lateinit var remoteConfig: RemoteConfigSource
  val addOnsViewModel by activityViewModels<OrderViewModel2>()

  override fun observeResult(): Single<Boolean> = Single.just(true)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    EventBus.publish(CustomEvent(EventName.EVENT_AERIAL_ADDON, Bundle().apply {
      // The quotation id is added only when present, so before a quote exists the event goes out
      // with an empty bundle.
      addOnsViewModel.aerialData.quotationId?.let { putString("quotation_id", it) }
    }))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val styledString = StyledText("Select any add-ons:")
    // A missing quotation id is passed as an empty string rather than null.
    val dataSource = QuotePlanOptions(addOnsViewModel.aerialData.quotationId ?: "", addOnsViewModel.aerialData.planIds)

    funnelOptionsUIModel = (
        FunnelOptionsUIModel(
            title = styledString,
            subTitle = null,
            dataSource = dataSource,
            selectionMode = 2
        )
    )

    onOptionsChanged =  { left, right ->
      addOnsViewModel.aerialData.addonIds = arrayListOf<Number?>().apply {
        // Items that are not AddOnPlanItem, or that have no planData, still add a null entry. A
        // null selection leaves addonIds as an empty list.
        left?.map { (it as? AddOnPlanItem)?.planData?.id }?.let { addAll(it) }
      }
    }
  }
}
