/*
 * Runs the funnel step that asks about a fence and keeps the answer in the activity-scoped form's
 * hasGate. onCreate builds yes/no options from the current hasGate and writes each selection back,
 * and onAttach logs an analytics event. observeResult decides whether the funnel may move on: yes
 * rebuilds the form's steps at once, no first saves false to the address through updateAddress and
 * then rebuilds them, and no answer fails with a PMException.
 */
package app.melrorix.order

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.options.YesNoBooleanOptions
import callbacks.BooleanSource
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import events.EventBus
import app.mulch.options.SimpleOptionItem
import io.reactivex.Single
import melrorix.MelrorixViewModel

class FenceFragment : FunnelOptionsFragment(), BooleanSource {

    val viewModel: MelrorixViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> =
        when {
            // This check comes first, so a missing answer never reaches either path below.
            viewModel.form.hasGate == null -> Single.error<Boolean>(PMException(-1, "Please select an option to proceed!"))

            // A "no" answer is saved to the address before the steps are rebuilt
            viewModel.form.hasGate == false -> Single.fromObservable(
                updateAddress.updateAddress(
                    viewModel.form.address?.id ?: "",
                    AddressResponse(null, null, null, null, null,
                        null, null, null, null, null,
                        false as? Boolean?, null, null, null, null, null, null, null,
                        null, null, null, null, null, null)
                ).doOnNext {
                    viewModel.form.populateSteps()
                }
            ).map { true }

            else -> {
                // This runs when observeResult is called, not on subscription. In the no path,
                // populateSteps waits for the address save to emit.
                viewModel.form.populateSteps()
                Single.just(true)

            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_MELRORIX_FENCE,
                Bundle().apply {
                    // return@apply leaves the Bundle empty when there is no quotation id, and the
                    // event is still published without it.
                    putString("quotation_id", viewModel.form.quotationId ?: return@apply)
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        funnelOptionsUIModel = FunnelOptionsUIModel(
            title = StyledText("Do you have a fence?"),
            dataSource = YesNoBooleanOptions(viewModel.form.hasGate),
            selectionMode = 1
        )
        // A first item that is not a SimpleOptionItem with id 1 gives false, for example id 2 or
        // another item type.
        onOptionsChanged = { items, _ ->
            // Stays null when nothing is selected
            viewModel.form.hasGate = items
                ?.firstOrNull()
                ?.let { (it as? SimpleOptionItem)?.simpleOption?.id == 1 }

        }
    }
}
