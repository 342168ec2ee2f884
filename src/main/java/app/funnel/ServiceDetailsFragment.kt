/*
 * Confirms the service address for the pet-waste funnel and prepares its quote. observeResult
 * copies the address from addressViewModel into the shared booking flow, loads property details
 * for it, stores them and rebuilds the step list. It then creates a quote, updates the existing
 * one with the address, or skips the server when the flow needs no quote. Each branch rebuilds the
 * steps again after its work, so they follow the latest quote state. onCreate sets the title and
 * details text, and onAttach logs an analytics event.
 */
package app.funnel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import app.booking6.BookingFlowViewModel
import app.config.ServiceType
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.generated.StringIds
import property.PropertyDetailsLoader
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject

class ServiceDetailsFragment : ContextAwareFragmentBase(), BooleanSource {

    /**
     * Injected; it must be set before observeResult runs, or the lateinit access throws.
     */
    @Inject
    lateinit var getAddressInfo: PropertyDetailsLoader

    @Inject
    lateinit var jobRemoteRepo: JobRepository

    /**
     * Resolved lazily from the activity's ViewModelProvider, so it is the same instance the other
     * steps share, and the activity must be attached when it is first read.
     */
    val addressViewModel2: BookingFlowViewModel by lazy {
        ViewModelProvider(requireActivity())[BookingFlowViewModel::class.java]
    }

    override fun observeResult(): Single<Boolean> {
        // With no address, the step fails with a prompt and makes no request.
        if (addressViewModel.getAddressLiveData().value == null) return Single.error(PMException(-1, "Address not added."))
        addressViewModel2.flow.setAddress4(addressViewModel.getAddressLiveData().value)
        val id = addressViewModel.getAddressLiveData().value?.id ?: ""
        // The first property-details result drives the branch; fromObservable errors if the source
        // completes with no items.
        return Single.fromObservable(
            getAddressInfo.fetchPropertyDetails(id).flatMapSingle { details ->
                addressViewModel2.flow.landscapingOptions = details
                addressViewModel2.flow.populateSteps()
                // requiresQuote is read after the details are stored, so its answer can depend on
                // them.
                if (addressViewModel2.flow.requiresQuote()) {
                    val quoteId = addressViewModel2.flow.quotationId
                    // With no quote id yet, a new pet-waste quote is created for the address;
                    // otherwise the existing quote only gets the new address.
                    if (quoteId == null) {
                        Single.fromObservable(
                            jobRemoteRepo.createQuote(hashMapOf<String, Any?>().apply {
                                this["address_id"] = addressViewModel2.flow.address?.id
                                this["job_type"] = ServiceType.PetWaste.name
                            })
                        ).map {
                            // The created quote's id is kept for the later steps.
                            addressViewModel2.flow.quotationId = it.id
                            // Rebuilt again now that quotationId is set.
                            addressViewModel2.flow.populateSteps()
                            true
                        }
                    } else {
                        Single.fromObservable(jobRemoteRepo.updateQuote(addressViewModel2.flow.quotationId ?: "", hashMapOf<String, Any?>().apply {
                            this["address_id"] = addressViewModel2.flow.address?.id
                        })).map {
                            addressViewModel2.flow.populateSteps()
                            true
                        }
                    }
                } else {
                    // When no quote is needed, the steps are rebuilt and the step passes without a
                    // server call.
                    addressViewModel2.flow.populateSteps()
                    Single.just(true)
                }
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = Bundle()
        addressViewModel2.flow.quotationId?.let {
            args.putString("quotation_id", it)
        }
        EventBus.publish(
            CustomEvent(EventName.EVENT_DOG_ADDRESS, args)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The service type's enum name serves as the title.
        title = ServiceType.PetWaste.name
        selectedAddress = (
            ServiceDetailsText(
                StyledText("FULL SERVICE DETAILS", StringIds.service_details_title, 14),
                "https://order.lawncare.example/petwaste/service-details"
            )
        )
    }

}
