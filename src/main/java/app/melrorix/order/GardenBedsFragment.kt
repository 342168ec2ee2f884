/*
 * Asks how many garden beds the user has, using a counter bounded by remote config values, and
 * keeps the answer in the form shared across the activity. onCreate hands the lazily built counter
 * to the base class as its first question. Building it seeds an unset count, and observeResult
 * copies the counter's current value back into the form.
 */
package app.melrorix.order

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import callbacks.BooleanSource
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import counter.Counter
import events.EventBus
import io.reactivex.Single
import melrorix.MelrorixViewModel
import javax.inject.Inject

class GardenBedsFragment : HiltFragmentBaseJ1(),
    BooleanSource {

    @Inject
    lateinit var fireBaseRemoteConfigHelper: RemoteConfigSource

    /**
     * Built once, on first access in onCreate. The config min and max and the form's count go to
     * the counter; e.g. with config min 1, max 6 and an unset count, the form becomes 1 and the
     * counter starts there.
     */
    private val bedsParams by lazy {
        val maximumSelection = fireBaseRemoteConfigHelper.melrorixConfig.beds.max
        val initialSelection = fireBaseRemoteConfigHelper.melrorixConfig.beds.min
        // -1 means no count has been chosen yet
        if (bedsViewModel.form.bedsCount == -1) {
            bedsViewModel.form.bedsCount = initialSelection
        }
        Counter(
            null,
            initialSelection,
            maximumSelection,
            bedsViewModel.form.bedsCount
        ) {
        }
    }

    private val bedsViewModel: MelrorixViewModel by activityViewModels()

    /**
     * Nothing is validated here: whatever the counter shows is saved, and the step always
     * succeeds.
     */
    override fun observeResult(): Single<Boolean> {
        bedsViewModel.form.bedsCount = bedsParams.value
        return Single.just(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_BEDS, Bundle().apply {
            bedsViewModel.form.quotationId?.let { putString("quotation_id", it) }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstQuestion = this.bedsParams
        subtitle = null
        title = "How many garden beds do you have?"
    }
}
