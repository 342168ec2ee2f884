/*
 * Lets the user pick one plan option for the sprinkler count and saves its id as planId in the
 * activity-scoped booking data. observeResult then sends that plan_id through the hosting
 * CheckoutActivity's quote request for the current quotation, and any single emitted response
 * counts as success. Attaching publishes a CustomEvent tagged with the quotation id when one is
 * set.
 */
package app.funnel.sprinkler

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.sprinkler.booking.PlanOptionSource
import app.sprinkler.booking.SprinklerViewModel
import app.mulch.options.SimpleOptionItem
import callbacks.BooleanSource
import app.inject.CheckoutActivity
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single

class SprinklerCountFragment : FunnelOptionsFragment(), BooleanSource{

    val sprinklerViewModel : SprinklerViewModel by activityViewModels()

    /**
     * Without a chosen plan the step fails locally. Outside CheckoutActivity it resolves to
     * false and sends no request.
     */
    override fun observeResult(): Single<Boolean> {
        return if(sprinklerViewModel.bookingData.planId == null) {
            Single.error(PMException(-1, "Please select an option to proceed!"))
        } else {
            if (activity is CheckoutActivity) {
                // A missing quotation id is sent as an empty string, and the request observable
                // must emit exactly one item or the step fails.
                return Single.fromObservable((activity as CheckoutActivity).requestJobQuote(
                        sprinklerViewModel.bookingData.quotationId ?: "",
                        mapOf("plan_id" to sprinklerViewModel.bookingData.planId)
                )).map(AlwaysTrueAddressFilter)
            } else Single.just(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_SPRINKLERBLOWOUT_COUNT,
                Bundle().apply {
                    sprinklerViewModel.bookingData.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        funnelOptionsUIModel = FunnelOptionsUIModel(title = StyledText("How many sprinkler heads are there?"), subTitle = null, dataSource = PlanOptionSource(sprinklerViewModel.bookingData), selectionMode = 1)

        // If nothing is selected or the first item is not a SimpleOptionItem, planId becomes null
        // and observeResult fails with the select-an-option error.
        onOptionsChanged = { list, s ->
            sprinklerViewModel.bookingData.planId = ((list?.firstOrNull() as? SimpleOptionItem)?.simpleOption?.id)?.toInt()
        }

    }
}
