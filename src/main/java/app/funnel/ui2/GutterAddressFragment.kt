/*
 * Confirms the chosen address for a gutter booking and turns it into a quote. observeResult fails
 * if no address is set. Otherwise it stores the address in the shared booking flow and loads
 * property details for the address id. It copies the pets and sprinkler answers and the grouped
 * details into the flow, then creates or updates the quote, and emits true. onCreate must run
 * first, because the title it sets is sent as the quote's job type.
 */
package app.funnel.ui2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import app.booking7.BookingViewModel
import app.config.ServiceType
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import property.PropertyDetailsLoader

class GutterAddressFragment: HiltPreferenceFragmentBase(), BooleanSource {

    private val viewModel : BookingViewModel by activityViewModels()

    @Inject
    lateinit var getAddressInfo: PropertyDetailsLoader
    @Inject
    lateinit var jobRemoteRepo: JobRepository

    override fun observeResult(): Single<Boolean> {
        val addressResponse = addressViewModel.mutableAddressLiveData.value
        if(addressResponse == null){
            // Fails before anything is written to the booking flow; subscribers receive a
            // PMException with code -1.
            return Single.error(PMException(-1, "Address not added."))
        }
        viewModel.bookingFlow.updateAddress(addressViewModel.mutableAddressLiveData.value)
        val addressId = addressViewModel.mutableAddressLiveData.value?.id ?: ""
        // Single.fromObservable expects exactly one emission: an empty stream errors with
        // NoSuchElementException, and a second item errors with IndexOutOfBoundsException.
        return Single.fromObservable(
            getAddressInfo.fetchPropertyDetails(addressId)
                .flatMapSingle {
                    // Pets and sprinkler answers come from the "landscaping" group. Each ends up
                    // null when nothing is selected, else the stored answer ("true" or "false").
                    val broomGroup = it["landscaping"]
                    // A missing group or a missing field type gives null here, which then leaves
                    // the matching answer null.
                    val sprinklerEntity = broomGroup?.firstOrNull { it.fieldType == "sprinkler" }
                    val petsEntity = broomGroup?.firstOrNull { it.fieldType == "pets" }
                    // Left unset (null) when no option was selected
                    viewModel.bookingFlow.pets = if (petsEntity?.selectedOption == null) null else petsEntity.selectedOption.toBoolean()
                    // toBoolean yields true only for "true" in any letter case, so any other
                    // stored text becomes false, not null.
                    viewModel.bookingFlow.sprinklerAnswer = if (sprinklerEntity?.selectedOption == null) null else sprinklerEntity.selectedOption.toBoolean()
                    viewModel.bookingFlow.landscapingOptions = it
                    // The first pass creates a quote with address and job type; once quotationId
                    // is set, later passes only update that quote's address, e.g. after the user
                    // goes back and picks another address.
                    if (viewModel.bookingFlow.quotationId == null) Single.fromObservable(jobRemoteRepo.createQuote(hashMapOf("address_id" to viewModel.bookingFlow.address?.id, "job_type" to title))).map { input ->
                        viewModel.bookingFlow.quotationId = input.id
                        viewModel.bookingFlow.priceLabel = input.zone
                        // Steps are rebuilt only after the server-returned quote id and zone are
                        // copied in.
                        viewModel.bookingFlow.buildSteps()
                        return@map true
                    } else Single.fromObservable(jobRemoteRepo.updateQuote(viewModel.bookingFlow.quotationId?:"", hashMapOf("address_id" to viewModel.bookingFlow.address?.id))).map { input ->
                        viewModel.bookingFlow.quotationId = input.id
                        // zone from the quote response is kept as the price label.
                        viewModel.bookingFlow.priceLabel = input.zone
                        viewModel.bookingFlow.buildSteps()
                        return@map true
                    }
                }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val data = Bundle()
        // A quote id exists only when this step was already completed once, so the event carries
        // it on return visits only.
        if (viewModel.bookingFlow.quotationId != null) data.putString("quotation_id", viewModel.bookingFlow.quotationId)
        EventBus.publish(CustomEvent(EventName.EVENT_GUTTER_ADDRESS, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent as "job_type" when a new quote is created.
        title = ServiceType.Gutter.name
    }

}
