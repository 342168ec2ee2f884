/*
 * Shows the lawn-size step of the booking funnel as a spinner wheel and keeps the user's pick on
 * the shared booking flow. When the step is submitted, observeResult checks that a size was chosen
 * and sends the vision result without waiting for it. It then saves the duration on the address,
 * makes sure a quote id exists, stores that id and rebuilds the funnel steps. The wheel callbacks
 * write planName, priceLabel and selectedValue, which observeResult reads later.
 */
package app.funnel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import quote.AddressInput
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import app.banners.VisionResultUpdater
import app.booking6.BookingFlowViewModel
import callbacks.BooleanSource
import app.config.ServiceType
import app.funnel.model2.StyledText
import melrorix.LawnSizeRepository
import app.spinner.SpinnerUiModel
import app.vision.model.VisionResultUpdate
import addressupdate.AddressUpdateUseCase
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import wheel.WheelItem

class LawnSizeFragment: ContextAwareFragmentBaseJ(), BooleanSource{

    @Inject
    lateinit var updateAddressSizeToVisionAPI: VisionResultUpdater

    @Inject
    lateinit var updateAddress: AddressUpdateUseCase

    @Inject
    lateinit var jobRemoteRepo: JobRepository

    /**
     * activityViewModels scopes the view model to the host activity, so flow state written here is
     * seen by the other funnel fragments in that activity.
     */
    val viewModel: BookingFlowViewModel by activityViewModels()

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                name = EventName.EVENT_DOG_LAWN_SIZE,
                Bundle().also {
                    // The quotation_id key is added only when an id exists, so events sent before
                    // any quote is created have no id.
                    viewModel.flow.quotationId?.let { quotationId ->
                        it.putString("quotation_id", quotationId)
                    }
                }
            )
        )
    }

    override fun observeResult(): Single<Boolean> {

        val lawnSize = viewModel.flow.planName
        // planName is set only by onItemSelected, so if no item was picked the step fails with
        // code -1 before any network call.
        if (lawnSize == null) {
            return Single.error(PMException(-1, "Please select lawn size to proceed!"))
        }

        // Result of the vision update is ignored
        updateAddressSizeToVisionAPI.updateVisionResult(
            VisionResultUpdate(
                addressId = viewModel.flow.address?.id ?: "",
                predicted = viewModel.flow.selectedValue ?: 0,
                userSelected = viewModel.flow.priceLabel?.toInt() ?: 0
            )
        ).subscribe({
        }, {
        })

        // The vision update above is fire-and-forget, so its errors never fail this step. The plan
        // is saved first. A quote is created only when the flow has none yet, and either branch
        // supplies the quote id.
        return Single.fromObservable(updateAddress.updateAddress(
            viewModel.flow.address?.id ?: "", AddressResponse(
                duration = viewModel.flow.priceLabel?.toInt()
            )
        ).flatMap {
            // quotationId is read when the address update emits, not when observeResult is called.
            if (viewModel.flow.quotationId == null) {
                jobRemoteRepo.createQuote(hashMapOf(
                    "address_id" to viewModel.flow.address?.id,
                    "job_type" to ServiceType.PetWaste.name,
                ))
            } else {
                // The existing id is wrapped in an AddressInput so that both branches emit the
                // same type to the map below.
                Observable.just(AddressInput(viewModel.flow.quotationId ?: "", null))
            }
        }.map { response ->
            viewModel.flow.quotationId = if(response.id.isEmpty()) null else response.id
            // populateSteps runs after quotationId is assigned, so it sees the new value.
            viewModel.flow.populateSteps()
            true
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The wheel is pre-selected only when planName is already set, for example on returning to
        // this step. LawnSizeRepository gets an empty address id when the flow has no address.
        funnelWheelUIModel = SpinnerUiModel(
            title = StyledText("How big is your lawn ?"),
            subtitle = StyledText("Give us your best guess."),
            selectedItem = viewModel.flow.planName?.let { WheelItem(viewModel.flow.planName ?: "", viewModel.flow.priceLabel) },
            dataSource = LawnSizeRepository(
                viewModel.flow.address?.id ?: ""
            ),
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // priceLabel keeps the value as text. observeResult parses it with toInt for duration and
        // userSelected.
        onItemSelected = {
            viewModel.flow.planName = it.text
            viewModel.flow.priceLabel = it.value.toString()
        }

        // selectedValue is sent as predicted, which is 0 when never set.
        onValueChanged = {
            viewModel.flow.selectedValue = it
        }

        // The callbacks are assigned before super.onViewCreated, so they are already set when the
        // base class sets up its view.
        super.onViewCreated(view, savedInstanceState)
    }
}
