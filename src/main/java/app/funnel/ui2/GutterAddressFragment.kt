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

    /**
     * Fails with an error when no address is chosen. Otherwise it stores the address, loads
     * property details, then creates or updates the quote.
     */
    override fun observeResult(): Single<Boolean> {
        val addressResponse = addressResult().address.value
        if(addressResponse == null){
            return Single.error(PMException(-1, "Address not added."))
        }
        viewModel.getBookingFlow().addressResponse = addressResult().address.value
        val str = addressResult().address.value?.id
        // An address without an id is looked up with an empty string.
        val addressId = str ?: ""
        return Single.fromObservable(
            getAddressInfo.fetchPropertyDetails(addressId)
                .flatMapSingle {
                    // Pets and sprinkler answers come from the "landscaping" group. Each ends up
                    // null when nothing is selected and true otherwise, never false.
                    val broomGroup = it["landscaping"]
                    val sprinklerEntity = broomGroup?.firstOrNull { it.fieldType == "sprinkler" }
                    val petsEntity = broomGroup?.firstOrNull { it.fieldType == "pets" }
                    // Left unset (null) when no option was selected
                    viewModel.getBookingFlow().pets = if (petsEntity?.selectedOption == null) null else (petsEntity.selectedOption != null)
                    viewModel.getBookingFlow().sprinklers = if (sprinklerEntity?.selectedOption == null) null else (sprinklerEntity.selectedOption != null)
                    viewModel.getBookingFlow().propertyDetails = it
                    // A new quote is created only when the flow has no quotationId. An existing
                    // quote gets only its address_id updated, and job_type is not re-sent.
                    if (viewModel.getBookingFlow().quotationId == null) Single.fromObservable(jobRemoteRepo.createQuote(hashMapOf("address_id" to viewModel.getBookingFlow().addressResponse?.id, "job_type" to jobType()))).map { input ->
                        viewModel.getBookingFlow().addressLine = input.address
                        viewModel.getBookingFlow().unit = input.unit
                        // Saved only after the server-returned address line and unit are copied
                        // in.
                        viewModel.getBookingFlow().save()
                        return@map true
                    } else Single.fromObservable(jobRemoteRepo.updateQuote(viewModel.getBookingFlow().quotationId?:"", hashMapOf("address_id" to viewModel.getBookingFlow().addressResponse?.id))).map { input ->
                        viewModel.getBookingFlow().addressLine = input.address
                        viewModel.getBookingFlow().unit = input.unit
                        viewModel.getBookingFlow().save()
                        return@map true
                    }
                }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val data = Bundle()
        if (viewModel.getBookingFlow().quotationId != null) data.putString("quotation_id", viewModel.getBookingFlow().quotationId)
        EventBus.publish(CustomEvent(EventName.EVENT_GUTTER_ADDRESS, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(ServiceType.Gutter.name)
    }

}
