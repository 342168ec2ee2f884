/*
 * Runs the address step of the aerial order. observeResult copies the address picked on the base
 * address screen into the shared aerialData. It then creates a quote through JobRepository if none
 * exists yet, or updates the existing one. On success it stores the returned quote id and rebuilds
 * the steps. onCreate sets title to the aerial job type's API name, and creating a quote sends
 * that title as job_type, so onCreate must run before observeResult. onAttach publishes an
 * analytics event tagged with the quotation id when there is one.
 */
package app.aerial

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import com.valbenex.common.base.JobType
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import app.aerial.order.OrderViewModel2
import property.PropertyDetailsLoader

class AddressFragment2 : SettingsFragmentBase(), BooleanSource {
  @Inject lateinit var addressHolder: PropertyDetailsLoader
  @Inject lateinit var jobRemoteRepo: JobRepository
  val addressViewModel3 by activityViewModels<OrderViewModel2>()


  override fun observeResult(): Single<Boolean> {
    // the selected address comes from the base address screen
    if (addressViewModel.getAddressLiveData().value == null) {
      // With no address selected, the step fails with error code -1 and makes no network call.
      return Single.error(PMException(-1, "Address not added."))
    }

    // This must come before the request maps are built, because they read address?.id from
    // aerialData rather than from the base screen.
    addressViewModel3.aerialData.updateAddress(addressViewModel.getAddressLiveData().value)
    val quotationId = addressViewModel3.aerialData.quotationId

    // A null quotation id means no quote exists yet, so the first pass creates one and later
    // passes update it.
    return if (quotationId == null) {
      // Single.fromObservable fails if the observable completes empty or emits more than one item.
      // Repository errors reach the caller unchanged.
      Single.fromObservable(
          jobRemoteRepo
              .createQuote(
                  hashMapOf(
                      "address_id" to addressViewModel3.aerialData.address?.id,
                      "job_type" to title
                  )
              )
      )
        .map {
          // Steps are rebuilt only after a successful response, so aerialData already holds the
          // new quote id when buildSteps runs.
          addressViewModel3.aerialData.quotationId = it.id
          addressViewModel3.aerialData.buildSteps()
          true
        }
    } else {
      Single.fromObservable(
          jobRemoteRepo
              .updateQuote(
                  addressViewModel3.aerialData.quotationId ?: "",
                  hashMapOf(
                      "address_id" to addressViewModel3.aerialData.address?.id
                  )
              )
      )
        .map {
          // The update response's id replaces the stored one.
          addressViewModel3.aerialData.quotationId = it.id
          addressViewModel3.aerialData.buildSteps()
          true
        }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    EventBus.publish(CustomEvent(EventName.EVENT_AERIAL_ADDRESS, Bundle().apply {
      addressViewModel3.aerialData.quotationId?.let { putString("quotation_id", it) }
    }))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This value becomes job_type in the create-quote request.
    title = JobType.AERIAL_PHOTOGRAPHY.apiName
  }
}
