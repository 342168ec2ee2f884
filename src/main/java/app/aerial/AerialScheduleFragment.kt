/*
 * Shows the screen where the user requests a date for aerial photography service, built on a
 * spinner-style base fragment. On attach it publishes an analytics event, and on create it builds
 * the wheel model whose options come from a schedule request for the order's address, the customer
 * and the job type. Order details come from an activity-scoped view model, so a picked date is
 * visible to other fragments of the same activity.
 */
package app.aerial

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.StyledText
import app.options.BodyRequestFetcher
import app.aerial.order.OrderViewModel2
import app.prefs.UserPrefs
import app.jobs2.JobScheduleRepository.JobScheduleBody
import app.spinner.SpinnerUiModel
import callbacks.BooleanSource
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import com.valbenex.common.base.JobType
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import wheel.WheelItem

class AerialScheduleFragment:BaseScreenFragmentBase(),BooleanSource {
  @Inject
  lateinit var valbenexPreferences: UserPrefs
  @Inject
  lateinit var fireBaseRemoteConfigHelper: RemoteConfigSource
  private val viewModel:OrderViewModel2 by activityViewModels()
  /**
   * Succeeds with true at once, so anything waiting on this source goes on without a condition.
   */
  override fun observeResult():Single<Boolean>{
    return Single.just(true)
  }

  override fun onAttach(context:Context){
    super.onAttach(context)
    EventBus.publish(
            CustomEvent(
                    EventName.EVENT_AERIAL_SCHEDULE,
                    Bundle().apply {
                      // The quotation_id key is left out of the bundle when the order has no
                      // quotation id yet.
                      viewModel.orderDetails().quotationId?.let {
                        putString("quotation_id",it)
                      }
                    }
            )
    )
  }
  override fun onCreate(savedInstanceState:Bundle?){
    super.onCreate(savedInstanceState)
    val title = StyledText("Request a date for service:")
    val description = StyledText("Services are weather dependent.")
    // A time already scheduled on the order becomes the preselected wheel item; with no scheduled
    // time it is null.
    val order = viewModel.orderDetails().scheduledTime?.let { WheelItem(it) }
    val job = viewModel.orderDetails().address
    // With no address the job id is an empty string, and the schedule request is still built with
    // it.
    val jobId = job?.id.orEmpty()
    val customerId = valbenexPreferences.customerId
    val type = JobType.AERIAL_PHOTOGRAPHY.apiName
    val scheduleBody = JobScheduleBody(jobId, customerId, type)
    val source = scheduleBody.let { BodyRequestFetcher(it) }
    funnelWheelUIModel = (SpinnerUiModel(title,description,order,source,fireBaseRemoteConfigHelper.photographyConfig.message))
    // Each selection overwrites the order's scheduled time with the chosen item's text.
    onItemSelected = {
      viewModel.orderDetails().scheduledTime = it.text
    }

  }


}
