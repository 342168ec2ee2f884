/*
 * Address step of the custom-quote flow. On attach it publishes an analytics event, tagged with
 * the quotation id when one exists. When asked for its result it checks that an address was chosen
 * and stores it in the shared job-flow state. If a quotation already exists, it also updates that
 * quotation's address id remotely. The view model is activity-scoped, so the address and quotation
 * id are shared with the flow's other steps.
 */
package app.quote.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import callbacks.BooleanSource
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import jobflow.JobFlowViewModel

class CustomQuoteAddressFragment : HiltFragmentLegacy(), BooleanSource {

    @Inject
    lateinit var jobRemoteRepo: JobRepository

    private val viewModel: JobFlowViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_CUSTOM_QUOTE_ADDRESS,
                Bundle().also { bundle -> viewModel.state.quotationId?.let { bundle.putString("quotation_id", it) } })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "customquote"
    }

    override fun observeResult(): Single<Boolean> {
        return if(addressViewModel.getAddressLiveData().value == null) {
            Single.error(PMException(-1, "Address not added."))
        } else {
            viewModel.state.updateAddress(addressViewModel.getAddressLiveData().value as AddressResponse)
            // Without a quotation id there is nothing remote to update, so the step succeeds at
            // once with true.
            if (viewModel.state.quotationId == null) {
                Single.just(true)
            } else {
                Single.fromObservable(
                    jobRemoteRepo
                        .updateQuote(
                            viewModel.state.quotationId.orEmpty(),
                            mapOf("address_id" to viewModel.state.address?.id)
                        )
                        .map { true }
                )
            }
        }
    }
}
