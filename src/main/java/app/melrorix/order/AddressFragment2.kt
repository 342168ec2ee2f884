/*
 * Handles the address step of an order flow. When the host asks for this step's result, it checks
 * that an address was chosen and copies it into the activity-scoped form. It then loads that
 * property's details and creates or updates a quote from them. The landscaping details set the
 * sprinkler and pets flags. The quote reply fills in the quote id, zone notes and price before the
 * form rebuilds its steps.
 */
package app.melrorix.order

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import app.config.ServiceType
import callbacks.BooleanSource
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import property.PropertyDetailsLoader
import melrorix.MelrorixViewModel

class AddressFragment2 : HiltFragmentBaseI1(), BooleanSource {

    /**
     * Scoped to the host activity, so the form written here survives moving between steps and is
     * the same object the other order fragments read.
     */
    val viewModel : MelrorixViewModel by activityViewModels()

    @Inject
    lateinit var getAddressInfo: PropertyDetailsLoader

    @Inject
    lateinit var jobRemoteRepo: JobRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title doubles as the job_type sent when a quote is created, so it is set in
        // onCreate, before observeResult can run.
        title = ServiceType.Melrorix.name
    }

    override fun observeResult(): Single<Boolean> {
        // Without a selected address the step fails with an error and no server call is made.
        if(addressViewModel.mutableAddressLiveData.value == null)
            return Single.error(PMException(-1, "Address not added."))

        viewModel.form.updateAddress(
            addressViewModel.mutableAddressLiveData.value as AddressResponse?)

        // A missing address id becomes an empty string, so the lookup still runs;
        // Single.fromObservable fails if the upstream completes without emitting anything.
        return Single.fromObservable(
            getAddressInfo.fetchPropertyDetails((addressViewModel.mutableAddressLiveData.value as AddressResponse?)?.id?:"")
                .flatMapSingle { landscapingOptions ->
                    // Find the sprinkler and pets options
                    val sprinkler = landscapingOptions["landscaping"]?.firstOrNull {
                        it.fieldType == "sprinkler"
                    }
                    val pet = landscapingOptions["landscaping"]?.firstOrNull {
                        it.fieldType == "pets"
                    }
                    // toBoolean gives true only for "true" in any letter case and false for any
                    // other text, while a missing option or value leaves the flag null to mean
                    // unanswered.
                    viewModel.form.hasSprinkler = if (sprinkler?.selectedOption == null) null else sprinkler.selectedOption.toBoolean()
                    viewModel.form.hasPets = if (pet?.selectedOption == null) null else pet.selectedOption.toBoolean()
                    viewModel.form.landscapingOptions = landscapingOptions
                    // With no quote id yet a new quote is created; on any later pass through this
                    // step only the address of the existing quote is updated.
                    if(viewModel.form.quotationId == null){
                        Single.fromObservable(jobRemoteRepo.createQuote(hashMapOf(
                            "address_id" to viewModel.form.address?.id,
                            "job_type" to title))).map {
                            with(viewModel.form){
                                quotationId = it.id
                                addressNotes = it.zone
                                populateSteps()
                                price = it.price?.toFloat()
                            }
                            true
                        }
                    }else{
                        Single.fromObservable(jobRemoteRepo.updateQuote(
                            viewModel.form.quotationId.orEmpty(),
                            hashMapOf(
                                "address_id" to viewModel.form.address?.id))).map {
                            with(viewModel.form){
                                quotationId = it.id
                                addressNotes = it.zone
                                price = it.price?.toFloat()
                                populateSteps()
                            }
                            true
                        }
                    }
                })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The analytics event carries quotation_id only once a quote exists, so a first visit
        // sends an empty bundle.
        EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_ADDRESS, Bundle().apply {
            viewModel.form.quotationId?.also {
                putString("quotation_id", it)
            }
        }))
    }

}
