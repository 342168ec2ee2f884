/*
 * Handles the address step of the booking flow: it checks that an address has been picked, copies
 * it into the activity-scoped flow state, loads that address's property details and then creates
 * or updates a quote. observeResult chains these calls and emits true only after the quote request
 * succeeds, so the next step depends on it. onAttach publishes an analytics event, and onCreate
 * sets the title and service details text for the inherited address screen.
 */
package app.melnotix

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.QuoteRepository
import app.booking3.AddressFlowViewModel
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

class AddressFragment2 : AddressMapper(), BooleanSource {

    val viewModel: AddressFlowViewModel by activityViewModels()

    @Inject lateinit var getAddressInfo: PropertyDetailsLoader

    @Inject
    lateinit var elmowRemoteRepo: QuoteRepository

    override fun observeResult(): Single<Boolean> {
        // Fails at once with code -1 when no address is set, so no property lookup or quote
        // request is made.
        if (addressViewModel.getAddressLiveData().value == null)
            return Single.error(PMException(-1, "Address not added."))
        // This must run before the requests below, because they read the address id from
        // viewModel.flow.address and not from addressViewModel.
        viewModel.flow.setAddress3(addressViewModel.getAddressLiveData().value)
        // Stores the property details, then creates a quote for the address or updates the existing one
        return Single.fromObservable(
            addressInfoObservable().flatMapSingle { map ->
           viewModel.flow.landscapingOptions = map
           // Pages are cleared after the new landscaping options are stored, and cleared again
           // once the quote result arrives.
           viewModel.flow.resetPages()
          // With no quotationId, a new quote is created from the service type name and the address
          // id. Otherwise the existing quote is updated with only the new address_id.
          if (viewModel.flow.quotationId == null) {
              Single.fromObservable(elmowRemoteRepo.createQuote(
                  AddressRequest(
                      ServiceType.Shoveling.name,
                      viewModel.flow.address?.id!!
                  )
              )).map { quotation ->
                  viewModel.flow.quotationId = quotation.id
                  // Keeping the server's id and confirmed flag lets later steps update this quote
                  // instead of creating another one.
                  viewModel.flow.confirmed = quotation.confirmed
                  viewModel.flow.resetPages()
                  true
              }
          }
          else {
              Single.fromObservable(
                elmowRemoteRepo.updateQuote(viewModel.flow.quotationId ?: "",
                    mapOf(
                        "address_id" to viewModel.flow.address?.id,
                    )
                )
              ).map {
                  // The update may return a different id, so both fields are overwritten from the
                  // response.
                  viewModel.flow.quotationId = it.id
                  viewModel.flow.confirmed = it.confirmed
                  viewModel.flow.resetPages()
                  true
              }
          }
            }
        )
    }

    /**
     * observeResult calls this only after its null check, so the id comes from the address just
     * validated.
     */
    private fun addressInfoObservable() =
        getAddressInfo.fetchPropertyDetails(addressViewModel.getAddressLiveData().value?.id ?: "")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(
            EventName.EVENT_MELNOTIX_ADDRESS,
            Bundle().apply {
                // quotation_id is added only once a quote exists; before that the event bundle
                // stays empty.
                viewModel.flow.quotationId?.let { putString("quotation_id", it) }
            }
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is the enum constant's name, not a localized string.
        title = ServiceType.Shoveling.name
        selectedAddress = (
            ServiceDetailsText(
                serviceText = StyledText("FULL SERVICE DETAILS", color = StringIds.serviceDetailsColor, textSize = 14),
                linkToWeb =  "https://order-test.example/shoveling/service-details",
                null
            )
        )
    }

}
