/*
 * Asks for the expected temperature over the next 24 hours with a spinner that starts at the
 * shared salting wizard's temperature and writes each pick back to it. Because selections are
 * stored as soon as they happen, observeResult has nothing left to check or send and always emits
 * true. No quote is requested at this step. Attaching publishes an analytics event that carries
 * the quotation id when one exists.
 */
package app.funnel.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.funnel.model2.StyledText
import app.salting.QuoteAddonSource
import app.salting.SaltingViewModel
import app.spinner.SpinnerFragment
import app.spinner.SpinnerUiModel
import callbacks.BooleanSource
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import events.EventBus
import io.reactivex.Single

class TemperatureQuestionFragment : SpinnerFragment(), BooleanSource {

    lateinit var remoteConfig : RemoteConfigSource
    val viewModel by activityViewModels<SaltingViewModel>()

    override fun observeResult(): Single<Boolean> {
        // This always succeeds because onItemSelected has already saved the answer.
        return Single.just(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(
            CustomEvent(
                EventName.EVENT_SALTING_TEMP,
                Bundle().apply {
                    // When there is no quotation yet, the id key is left out rather than sent
                    // empty.
                    viewModel.wizard.quotationId?.let {
                        putString("quotation_id", it)
                    }
                })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        funnelWheelUIModel = SpinnerUiModel(
            StyledText("What temperature will it be in the next 24 hours?"),
            null,
            viewModel.wizard.temperature,
            QuoteAddonSource(
                quoteID = viewModel.wizard.quotationId ?: ""
            ),
            null
        )
        // Each selection goes straight into the wizard, the only place this answer is kept.
        onItemSelected = { temperature ->
            viewModel.wizard.temperature = temperature
        }
    }
}
