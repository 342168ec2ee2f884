/*
 * Runs the address step of the salting funnel, where the step's result does the real work.
 * observeResult fails when no address is chosen. Otherwise it records the address on the wizard,
 * loads property details for it and stores them as landscaping options. It then creates or updates
 * the server-side quote and rebuilds the wizard pages from the reply. onAttach logs an analytics
 * event with the quotation id, and onCreate sets the title that later becomes the quote's job
 * type.
 */
package app.funnel.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import app.config.ServiceType
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.salting.SaltingViewModel
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import property.PropertyDetailsLoader
import javax.inject.Inject

class AddressFragment2 : ContextFragmentBaseAlt(), BooleanSource {
    val viewModel: SaltingViewModel by activityViewModels()
    @Inject lateinit var getAddressInfo: PropertyDetailsLoader
    @Inject lateinit var jobRemoteRepo: JobRepository

    override fun observeResult(): Single<Boolean> {
        // addressViewModel comes from the base class; only its current value is checked, so an
        // address must already be chosen when the result is requested.
        return if (addressViewModel.getAddressLiveData().value == null) {
            Single.error(PMException(-1, "Address not added."))
        } else {
            viewModel.wizard.selectAddress(addressViewModel.getAddressLiveData().value)
            // A missing address id is sent as an empty string.
            val propertyDetailsObs = getAddressInfo.fetchPropertyDetails(addressViewModel.getAddressLiveData().value?.id ?: "")
            // Single.fromObservable expects exactly one property-details emission; an empty or
            // multi-item stream ends the step with an error.
            Single.fromObservable(propertyDetailsObs.flatMapSingle {
                viewModel.wizard.landscapingOptions = it
                // Pages are rebuilt from the new landscaping options before the quote call, and
                // again after it once the quotation id is known.
                viewModel.wizard.buildPages()
                // Create a quote when none exists yet, otherwise update the existing one
                if (viewModel.wizard.quotationId == null) {
                    // job_type is the title set in onCreate, e.g. "Salting" from
                    // ServiceType.Salting.name, so onCreate must run before this result is
                    // requested.
                    Single.fromObservable(
                        jobRemoteRepo.createQuote(
                            hashMapOf(
                                "address_id" to viewModel.wizard.address?.id,
                                "job_type" to title
                            )
                        )
                    ).map {
                        // Only a newly created quote sets the zone; the update branch keeps
                        // whatever zone was stored before.
                        viewModel.wizard.zone = it.zone
                        viewModel.wizard.quotationId = it.id
                        viewModel.wizard.buildPages()
                        true
                    }
                } else {
                    // The update sends only the new address id and then takes the id from the
                    // server's reply.
                    Single.fromObservable(
                        jobRemoteRepo.updateQuote(
                            viewModel.wizard.quotationId ?: "",
                            hashMapOf(
                                "address_id" to viewModel.wizard.address?.id
                            )
                        )
                    ).map {
                        viewModel.wizard.quotationId = it.id
                        viewModel.wizard.buildPages()
                        true
                    }
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val event = CustomEvent(
            EventName.EVENT_SALTING_ADDRESS,
            Bundle().apply {
                viewModel.wizard.quotationId?.let {
                    putString("quotation_id", it)
                }
            }
        )
        EventBus.publish(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Also feeds job_type when the quote is created in observeResult.
        title = ServiceType.Salting.name
        selectedAddress = (
            ServiceDetailsText(
                StyledText(
                    "FULL SERVICE DETAILS",
                    app.generated.StringIds.serviceDetails,
                    14
                ), "https://order.lawncare.example/salting/service-details", null
            )
        )
    }
}
