/*
 * Confirms the chosen address for a sprinkler booking and makes sure a quote exists for it.
 * observeResult takes the address from the shared addressViewModel and stores it in the
 * activity-scoped booking data. It then loads property details for that address and either updates
 * the current quote, creates a new one, or skips the request when no quote is needed. Each branch
 * rebuilds the booking steps after it changes booking data. Both repositories are injected in
 * onAttach, so observeResult must not run before the fragment is attached.
 */
package app.funnel.sprinkler

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import app.config.ServiceType
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.generated.StringIds
import app.sprinkler.booking.SprinklerViewModel
import callbacks.BooleanSource
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import property.PropertyDetailsLoader

class ServiceDetailsFragment : ServiceFlowBaseFragment(), BooleanSource {

    @Inject
    lateinit var getAddressInfo: PropertyDetailsLoader

    @Inject
    lateinit var jobRemoteRepo: JobRepository

    val serviceViewModel : SprinklerViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> {
        // A missing address fails the step before any request is sent or any booking data changes.
        if (addressViewModel.getAddressLiveData().value == null) {
            return Single.error(PMException(-1, "Address not added."))
        }
        // When the address has no id, property details are requested with an empty string.
        serviceViewModel.bookingData.address = addressViewModel.getAddressLiveData().value as AddressResponse?
        return Single.fromObservable(getAddressInfo.fetchPropertyDetails((addressViewModel.getAddressLiveData().value as AddressResponse?)?.id ?: "")
                .flatMapSingle {
                    serviceViewModel.bookingData.landscapingOptions = it
                    // Steps are rebuilt from the new landscaping options before isQuoteRequired is
                    // read.
                    serviceViewModel.bookingData.buildSteps()
                    if (serviceViewModel.bookingData.isQuoteRequired) {
                        // Update the existing quote, or create a new one for this address
                        serviceViewModel.bookingData.quotationId?.let {
                            // Sends only the address_id, then replaces the stored serviceDetails
                            // with the returned ones and rebuilds the steps again.
                            Single.fromObservable(
                                    jobRemoteRepo.updateQuote(it, hashMapOf("address_id" to serviceViewModel.bookingData.address?.id)))
                                    .map { addressInput ->
                                        serviceViewModel.bookingData.serviceDetails =  addressInput.serviceDetails
                                        serviceViewModel.bookingData.buildSteps()
                                        true
                                    }
                        } ?: Single.fromObservable(
                                jobRemoteRepo.createQuote(hashMapOf(
                                        "address_id" to serviceViewModel.bookingData.address?.id,
                                        "job_type" to jobType()))
                        ).map { addressInput ->
                            serviceViewModel.bookingData.city = addressInput.city
                            // A newly created quote also supplies the city, which the update path
                            // leaves untouched.
                            serviceViewModel.bookingData.serviceDetails = addressInput.serviceDetails
                            serviceViewModel.bookingData.buildSteps()
                            true
                        }
                    } else {
                        serviceViewModel.bookingData.buildSteps()
                        Single.just(true)
                    }
                })
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as SprinklerStepsEntryPoint).injectServiceDetails(this)
        EventBus.publish(CustomEvent(EventName.EVENT_SPRINKLERBLOWOUT_ADDRESS,
                Bundle().apply {
                    serviceViewModel.bookingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setServiceType(ServiceType.Sprinkler.name)
        setServiceDetailsText(ServiceDetailsText(StyledText("SERVICE DETAILS > ", StringIds.titleColor, 14), "https://order.example/sprinklerblowout/service-details"))

    }
}
