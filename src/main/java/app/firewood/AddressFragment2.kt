/*
 * Shows the address step of the firewood order and, when asked for its result, turns the entered
 * address into a quotation on the shared FirewoodOrderViewModel flow. observeResult checks the
 * address and copies it into the flow. It then creates a quote if none exists yet, or updates the
 * existing one. On success it stores the returned id and calls buildSteps. onCreate sets title,
 * which observeResult sends as the job type.
 */
package app.firewood

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.api.job.JobRepository
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.config.ServiceType
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.generated.StringIds
import com.valbenex.app.error.PMException
import events.EventBus
import firewood.order.FirewoodOrderViewModel
import callbacks.BooleanSource
import io.reactivex.Single
import javax.inject.Inject

internal class AddressFragment2 : AddressFragmentBase(), BooleanSource {
    @Inject
    lateinit var jobRemoteRepo: JobRepository

    /**
     * Scoped to the host activity, so every firewood step fragment reads and writes this same flow
     * object.
     */
    val viewModel by activityViewModels<FirewoodOrderViewModel>()

    override fun observeResult(): Single<Boolean> {
        // The null check, setAddress2 and the createQuote or updateQuote call run when
        // observeResult is called, not on subscribe. Only the map bodies wait for the response.
        if (addressViewModel.getAddressLiveData().value == null) {
            return Single.error(PMException(-1, "Address not added."))
        }
        viewModel.flow.setAddress2(addressViewModel.getAddressLiveData().value)
        // Without a quotation yet one is created for the address, otherwise the existing one is updated.
        if (viewModel.flow.quotationId == null) {
            return Single.fromObservable(
                jobRemoteRepo.createQuote(
                    hashMapOf(
                        "address_id" to viewModel.flow.address?.id,
                        "job_type" to title,
                    )
                )
            ).map {
                // Only the create path stores zone as the referral code. An update leaves the
                // referralCode written earlier in place.
                viewModel.flow.referralCode = it.zone
                viewModel.flow.quotationId = it.id
                viewModel.flow.buildSteps()
                true
            }
        } else {
            return Single.fromObservable(
                jobRemoteRepo.updateQuote(
                    viewModel.flow.quotationId.orEmpty(),
                    hashMapOf(
                        "address_id" to viewModel.flow.address?.id,
                    )
                )
            ).map {
                viewModel.flow.quotationId = it.id
                viewModel.flow.buildSteps()
                true
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Published on every attach. On the first visit no quote exists yet, so the bundle carries
        // no quotation_id.
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_FIREWOOD_ADDRESS,
                Bundle().apply {
                    viewModel.flow.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ServiceType.Firewood.name
        selectedAddress = (
            ServiceDetailsText(
                serviceText = StyledText("SERVICE DETAILS", StringIds.detailsLink, 14),
                linkToWeb = "https://order.lawnservice.example/firewood/service-details"
            )
        )
    }
}
