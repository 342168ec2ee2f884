/*
 * Lets the user pick a lawn size on a wheel, storing the chosen item's text in address5 and its
 * value in city on the shared booking data. observeResult refuses to continue until address5 is
 * set, then starts a vision-result update in the background. It also updates the address with the
 * city value as its duration, and creates a quote only when none exists yet. The resulting quote
 * id is written back to the booking data and copied into notes, and the booking steps are rebuilt
 * when a confirmation id comes back. The injected fields are filled in onAttach, so they are ready
 * before observeResult runs.
 */
package app.funnel.sprinkler

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import addressupdate.AddressUpdateUseCase
import app.api.job.JobRepository
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.banners.VisionResultUpdater
import app.config.ServiceType
import app.funnel.model2.StyledText
import app.spinner.SpinnerFragment
import app.spinner.SpinnerUiModel
import app.sprinkler.booking.SprinklerViewModel
import app.vision.model.VisionResultUpdate
import callbacks.BooleanSource
import events.EventBus
import io.reactivex.Observable
import io.reactivex.Single
import melrorix.LawnSizeRepository
import javax.inject.Inject
import wheel.WheelItem
import quote.AddressInput

class LawnSizeFragment : SpinnerFragment(), BooleanSource {
    private val viewModel: SprinklerViewModel by activityViewModels()
    @Inject lateinit var updateAddress: AddressUpdateUseCase
    @Inject lateinit var updateAddressSizeToVisionAPI: VisionResultUpdater
    @Inject lateinit var jobRemoteRepo: JobRepository
    /**
     * Without a selected size the step fails with a PMException carrying the message to show, and
     * no network call is made.
     */
    override fun observeResult(): Single<Boolean> = if(viewModel.bookingData.address5 == null){
        Single.error(PMException(-1, "Please select lawn size to proceed!"))
    } else {
        // This update runs on its own subscription: its result and errors are ignored, and it does
        // not hold up or fail the returned Single.
        updateAddressSizeToVisionAPI.updateVisionResult(VisionResultUpdate(
            viewModel.bookingData.address?.id ?: "",
            viewModel.bookingData.predictedLawnSize ?: 0,
            viewModel.bookingData.city?.toInt() ?:0
        )).subscribe({

        }, {

        })
        // city holds the wheel item's value, so a selection with value 40 sends duration 40.
        Single.fromObservable(updateAddress.updateAddress(viewModel.bookingData.address?.id ?: "",
            AddressResponse(duration = viewModel.bookingData.city?.toInt()))
            .flatMap {   sd->
                if(viewModel.bookingData.quotationId == null) {
                    // A new quote is created only when the booking has no quotation yet.
                    jobRemoteRepo.createQuote(hashMapOf(
                        "address_id" to viewModel.bookingData.address?.id,
                        "job_type" to ServiceType.Sprinkler.name))
                } else {
                    // An existing quotation is passed through as an AddressInput with no
                    // confirmation id, so the steps are not rebuilt on this path.
                    Observable.just(AddressInput(viewModel.bookingData.quotationId ?: "",null))
                }
            }.map {
                // An empty id from the response clears the quotation to null instead of storing
                // "".
                viewModel.bookingData.quotationId = if(it.id.isEmpty()) null else it.id
                // The order summary asks for the quote kept as notes, until the order's details replace it.
                viewModel.bookingData.notes = viewModel.bookingData.quotationId
                // A confirmation id is stored, and buildSteps runs only when the response carries
                // one.
                if(it.confirmationId != null){
                    viewModel.bookingData.confirmationId = it.confirmationId
                    viewModel.bookingData.buildSteps()
                }
                true
            })
    }


    /**
     * Injection happens here so the injected use cases are set before observeResult can use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as SprinklerStepsEntryPoint).injectLawnSize(this)
        EventBus.publish(CustomEvent(EventName.EVENT_SPRINKLERBLOWOUT_LAWN_SIZE,Bundle().apply {
            viewModel.bookingData.quotationId?.let {
                putString("quotation_id",it)
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The wheel reopens on the earlier choice when address5 is set, and its data source is
        // keyed by the address id, or an empty string when there is none.
        funnelWheelUIModel = (
            SpinnerUiModel(title = StyledText("How big is your lawn ?"),
                           subtitle = StyledText("Give us your best guess."),
                           selectedItem = if(viewModel.bookingData.address5 == null) null else WheelItem(viewModel.bookingData.address5 ?: "", viewModel.bookingData.city),
                           dataSource = LawnSizeRepository(viewModel.bookingData.address?.id ?:""),
                           null))
    }


    /**
     * Both handlers are assigned before the base class's onViewCreated runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onItemSelected = {
            viewModel.bookingData.address5 = it.text
            viewModel.bookingData.city = it.value.toString()
        }
        onValueChanged = {
            viewModel.bookingData.predictedLawnSize = it
        }
        super.onViewCreated(view, savedInstanceState)
    }


}
