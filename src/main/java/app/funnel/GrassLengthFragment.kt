/*
 * Drives the grass-length step of a booking funnel. onCreate builds the option list from the
 * priceId in the activity-scoped BookingFlowViewModel and writes the user's choice back to it.
 * observeResult then sends that choice to the hosting checkout activity as a quote request. All
 * state lives in the shared flow object, so a choice made here is visible to later steps, and
 * onAttach publishes an analytics event tagged with the quotation id when one exists.
 */
package app.funnel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking6.BookingFlowViewModel
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.generated.DrawableIds
import app.inject.CheckoutActivity
import app.mulch.options.SimpleOptionItem
import app.options.LengthOptions
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single

class GrassLengthFragment : FunnelOptionsFragment(), BooleanSource {

    /**
     * Scoped to the activity, so every funnel step that asks for it gets the same flow object.
     */
    val grassViewModel: BookingFlowViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> {
        // With no option chosen, fails with an error carrying the prompt text and sends no quote
        // request.
        if (grassViewModel.flow.priceId == null) {
            return Single.error(PMException(-1, "Please select an option to proceed!"))
        }
        val activity = activity
        // Outside a CheckoutActivity nothing is sent and the result is false.
        return if (activity is CheckoutActivity) {
            // fromObservable signals an error if the quote observable completes empty or emits
            // more than once; a single emitted quote is mapped to true.
            Single.fromObservable(
                activity.requestJobQuote(
                    quotationId = grassViewModel.flow.quotationId ?: "",
                    params = hashMapOf(
                        "mowz" to hashMapOf(
                            "grass_length" to grassViewModel.flow.priceId
                        )
                    )
                )
                    .doOnNext {
                        // A successful quote clears the custom-quote flag and rebuilds the step
                        // list to match.
                        grassViewModel.flow.isCustomQuote = false
                        grassViewModel.flow.populateSteps()
                    }
                    .doOnError {
                        if (it is PMException) {
                            // 4059: the quote has to go through the custom flow
                            if (it.errorCode == 4059) {
                                // Error code 4059 marks the flow as custom and rebuilds the steps
                                // for that path.
                                grassViewModel.flow.customFlow = true
                                grassViewModel.flow.populateSteps()
                                Single.just(true)
                            } else {
                                Single.error(it)
                            }
                        } else {
                            Single.error(it)
                        }
                    }
            ).map { true }
        } else {
            Single.just(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = Bundle()
        // The id is added only when a quote exists, so the event can carry an empty bundle.
        grassViewModel.flow.quotationId?.let {
            args.putString("quotation_id", it)
        }
        EventBus.publish(
            CustomEvent(EventName.EVENT_DOG_GRASS_LENGTH, args)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the current priceId to LengthOptions lets the list reflect a choice already kept
        // in the shared flow.
        funnelOptionsUIModel = FunnelOptionsUIModel(
                title = StyledText("How long will your grass be at the time of service?"),
                subTitle = null,
                bottomIcon = DrawableIds.grass_length,
                dataSource = LengthOptions(grassViewModel.flow.priceId),
                selectionMode = 1
            )
        // Takes the id of the first selected SimpleOptionItem, so selecting an option with id "3"
        // sets priceId to 3; an empty selection, another item type or a missing id falls back to
        // 1.
        onOptionsChanged = { options, _ ->
            grassViewModel.flow.priceId = (options?.firstOrNull() as? SimpleOptionItem)?.simpleOption?.id?.toInt() ?: 1
        }
    }

}
