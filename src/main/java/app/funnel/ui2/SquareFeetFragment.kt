/*
 * A funnel step that asks for the house's square footage using a spinner. Its options come from
 * remote config, and the chosen option is stored in the shared booking flow. On completion it
 * recomputes custom pricing, rebuilds the step list and, depending on load and confirmation state,
 * requests a new job quote from the host activity.
 */
package app.funnel.ui2

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking7.BookingViewModel
import app.booking7.RemoteConfigFirstOptionsSource
import app.funnel.model2.StyledText
import app.spinner.SpinnerUiModel
import callbacks.BooleanSource
import app.inject.CheckoutActivity
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject

class SquareFeetFragment : HiltSupportFragmentBaseY(), BooleanSource {

    val viewModel: BookingViewModel by activityViewModels()

    @Inject
    lateinit var fireBaseRemoteConfigHelper: RemoteConfigSource

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_GUTTER_AREA, Bundle().also { bundle ->
                    viewModel.bookingFlow.quotationId?.let { bundle.putString("quotation_id", it) }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the current areaSizeOption so that a previous choice is preselected when the user
        // returns.
        funnelWheelUIModel = SpinnerUiModel(
            StyledText("How many square feet is your house?"),
            null,
            viewModel.bookingFlow.areaSizeOption,
            RemoteConfigFirstOptionsSource(fireBaseRemoteConfigHelper),
            null
        )
        // Stores each selection straight into the booking flow, so observeResult reads the latest
        // value.
        onItemSelected = { option ->
            viewModel.bookingFlow.areaSizeOption = option
        }
    }

    override fun observeResult(): Single<Boolean> {
        val bookingFlow = viewModel.bookingFlow
        // Custom pricing applies if either the stories option or the area option is enabled; two
        // disabled or missing options give false.
        bookingFlow.isCustomPricing =
            bookingFlow.storiesOption?.enabled == true || bookingFlow.areaSizeOption?.enabled == true
        // Runs after the flag is updated so the rebuilt steps see the new value.
        bookingFlow.buildSteps()
        // Request a fresh quote unless the stories step is valid but not yet confirmed
        return if (bookingFlow.isLoaded && bookingFlow.confirmed == true) {
            // Needs the host activity to be a CheckoutActivity, otherwise the cast throws; a
            // missing quote id is sent as an empty string.
            Single.fromObservable((activity as CheckoutActivity).requestJobQuote(viewModel.bookingFlow.quotationId.orEmpty(), bookingFlow.toRequestMap()))
                .map { true }
        } else if (!bookingFlow.isLoaded) {
            // Not loaded yet, so a quote is always requested. Loaded with confirmed true takes the
            // first branch. Loaded with confirmed false or null falls through to the last branch.
            Single.fromObservable((activity as CheckoutActivity).requestJobQuote(viewModel.bookingFlow.quotationId.orEmpty(), bookingFlow.toRequestMap()))
                .map { true }
        } else {
            // Finishes without a network call and leaves the existing quote in place.
            Single.just(true)
        }
    }
}
