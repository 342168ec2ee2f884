/*
 * Handles the address step of the booking funnel. When asked for its result, it requires an
 * address chosen in addressViewModel and copies it into the activity-scoped BookingViewModel state
 * that the other steps share. It then loads property details for that address and either creates
 * or updates the quote, writing the returned fields back into the state. onAttach sends an
 * analytics event, and onCreate fills the title and details fields read by AddressBaseFragment.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.QuoteRepository
import app.booking.BookingViewModel
import app.config.ServiceType
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.generated.StringIds
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import property.PropertyDetailsLoader
import user.profile.AddressRequest

class AddressFragment2 : AddressBaseFragment(), BooleanSource {

    @Inject lateinit var getAddressInfo : PropertyDetailsLoader
    @Inject lateinit var elmowRemoteRepo : QuoteRepository
    private val viewModel by activityViewModels<BookingViewModel>()

    override fun observeResult(): Single<Boolean> {
        // Fails at once when no address has been picked, so no request is made and the caller gets
        // the PMException.
        if (addressViewModel.getAddressLiveData().value == null) return Single.error(PMException(-1,"Address not added."))
        viewModel.state.updateAddress(addressViewModel.getAddressLiveData().value)
        // The quote call sits inside flatMapSingle, so it only starts after property details
        // arrive. Single.fromObservable errors if the chain emits no item or more than one.
        return Single.fromObservable(getAddressInfo.fetchPropertyDetails(addressViewModel.getAddressLiveData().value?.id ?: "")
            .flatMapSingle {
                viewModel.state.landscapingOptions = it
                // resetSteps runs here with the new options and again after each quote reply, so
                // the state is reset against both.
                viewModel.state.resetSteps()
                val quotationId = viewModel.state.quotationId
                // Without a quote yet one is created; otherwise the existing quote gets the new address.
                if (quotationId == null)
                    // A new quote sends the service type name and address id, and its reply
                    // supplies service details, id and the confirmed flag.
                    Single.fromObservable(elmowRemoteRepo.createQuote(AddressRequest(ServiceType.TorvoDor.name,viewModel.state.address?.id!!))).map {
                        viewModel.state.serviceDetails = it.serviceDetails
                        viewModel.state.quotationId = it.id
                        viewModel.state.confirmed = it.confirmed
                        viewModel.state.resetSteps()
                        true
                    }
                else Single.fromObservable(elmowRemoteRepo.updateQuote(quotationId,mapOf("address_id" to viewModel.state.address?.id))).map {
                    viewModel.state.quotationId = it.id
                    viewModel.state.confirmed = it.confirmed
                    viewModel.state.resetSteps()
                    true
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // quotation_id goes into the bundle only when a quote already exists, so a first visit
        // sends an empty bundle.
        EventBus.publish(CustomEvent(EventName.EVENT_TORVODOR_ADDRESS, Bundle().apply {
            viewModel.state.quotationId?.let { putString("quotation_id", it) }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ServiceType.TorvoDor.name
        selectedAddress = ServiceDetailsText(StyledText("FULL SERVICE DETAILS", StringIds.serviceDetailsLink, 14),"https://order-test.company.example/torvodor/service-details", null)
    }

}
