/*
 * Collects free-text project notes for a custom quote and saves them as this step's result. Each
 * text change is copied into the activity-scoped JobFlowViewModel state. observeResult then reads
 * that state, checks it, and sends it to the job repository under the "job_notes" key. Attaching
 * the fragment publishes an analytics event that carries the quotation id when one is set.
 */
package app.quote.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import app.funnel.model2.ServiceDetailsText
import app.funnel.model2.StyledText
import app.generated.StringIds
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import jobflow.JobFlowViewModel

class JobNotesFragment : HiltFragmentManaged(), BooleanSource {

    val viewModel: JobFlowViewModel by activityViewModels()

    @Inject
    lateinit var jobRemoteRepo: JobRepository

    /**
     * Notes that are null, empty or only whitespace produce an error Single carrying the "Please
     * add notes" message, and the repository is not called.
     */
    override fun observeResult(): Single<Boolean> {
        if (viewModel.state.notes.isNullOrBlank()) {
            return Single.error(PMException(-1, "Please add notes to proceed."))
        }
        // A null quotationId is sent as an empty string, not skipped.
        val observable = jobRemoteRepo.updateQuote(
            viewModel.state.quotationId ?: "",
            mapOf("job_notes" to viewModel.state.notes)
        )
        // Single.fromObservable needs the update to emit exactly one item. An empty stream or one
        // with more items ends in an error instead of true.
        return Single.fromObservable(observable.map { true })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_CUSTOM_QUOTE_DETAILS,
                Bundle().apply { viewModel.state.quotationId?.let { putString("quotation_id", it) } }
            ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        text = "Fill us in on the details of your project"
        hint = ""
        // Every change overwrites state.notes, which is the value observeResult validates and
        // sends.
        onTextChanged = {
            viewModel.state.notes = it
        }
        title = viewModel.state.notes
        linkInfo = ServiceDetailsText(
            StyledText(" HOW CUSTOM QUOTES WORK", StringIds.link, 14),
            "https://service.example/custom-quote/service-details"
        )

        super.onViewCreated(view, savedInstanceState)
    }
}
