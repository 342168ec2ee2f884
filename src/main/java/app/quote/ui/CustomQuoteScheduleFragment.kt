/*
 * Scheduling step of the custom-quote flow, with a start-date and an end-date button. An injected
 * presenter drives date selection against the activity-scoped job-flow state, and on request the
 * chosen range is validated and sent to the quotation. The presenter is attached in onCreateView
 * and detached in onDestroy, and saveCustomQuote runs once the view exists. The presenter reports
 * back through the NotesView methods, reused here: setNotes fills the end-date label and
 * showNotesHint the start-date label, while showPhotoPicker and clearNotes hide and show the
 * progress bar.
 */
package app.quote.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.api.job.JobRepository
import app.binding2.DialogButtonsBinding
import app.gutter.view.NotesView
import app.media2.TextFormatter
import app.quote6.CustomQuotePresenter2
import app.scheduling.DriveWaySealingFragment
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import jobflow.JobFlowState
import jobflow.JobFlowViewModel

class CustomQuoteScheduleFragment : HiltFragmentDirect(), NotesView, BooleanSource {

    @Inject
    lateinit var presenter: CustomQuotePresenter2

    @Inject
    lateinit var jobRemoteRepo: JobRepository

    private val viewModel: JobFlowViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; every label and progress-bar callback below writes through it.
     */
    private lateinit var binding: DialogButtonsBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(
            CustomEvent(
                EventName.EVENT_CUSTOM_QUOTE_SCHEDULE_WINDOW,
                Bundle().also { bundle -> viewModel.state.quotationId?.let { bundle.putString("quotation_id", it) } }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        presenter.attach(this)
        return DialogButtonsBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.saveCustomQuote(viewModel.state)
        // secondButton is the start-date button and firstButton the end-date button, matching the
        // labels written by showNotesHint and setNotes.
        binding.secondButton.setOnClickListener { onStartDateClick(it) }
        binding.firstButton.setOnClickListener { onEndDateClick(it) }
    }

    private fun onStartDateClick(view: View) {
        presenter.selectStartDate(viewModel.state)
    }

    private fun onEndDateClick(view: View) {
        presenter.selectEndDate(viewModel.state)
    }

    override fun showAddOnOptions(customQuoteData: JobFlowState) {
        DriveWaySealingFragment(false) {
            // In this state startDate holds the start date and scheduleDate the end date; both labels
            // are refreshed after the sheet.
            setNotes(viewModel.state.scheduleDate.orEmpty())
            showNotesHint(viewModel.state.startDate.orEmpty())
        }.show(childFragmentManager, "sheet")
    }

    /**
     * Same as showAddOnOptions except the sheet is built with true; both refresh the two date
     * labels from state when the sheet invokes its callback.
     */
    override fun addAddOn(customQuoteData: JobFlowState) {
        DriveWaySealingFragment(true) {
            setNotes(viewModel.state.scheduleDate.orEmpty())
            showNotesHint(viewModel.state.startDate.orEmpty())
        }.show(childFragmentManager, "sheet")
    }

    override fun setNotes(endDateSelected: String?) {
        binding.firstButton.text = endDateSelected
    }

    override fun showNotesHint(startDateSelected: String) {
        binding.secondButton.text = startDateSelected
    }

    override fun showPhotoPicker() {
        binding.progressBar.visibility = View.GONE
    }

    override fun clearNotes() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun observeResult() : Single<Boolean> {
        return if (viewModel.state.startDate != null && viewModel.state.scheduleDate != null) {
            val startDate =
                viewModel.state.startDate?.run { TextFormatter.parseToMillis(this) } ?: 0L
            val endDate =
                viewModel.state.scheduleDate?.run { TextFormatter.parseToMillis(this) } ?: 0L
            // An end equal to the start passes, e.g. both parsing to 1000 ms. An end of 900 ms
            // against a start of 1000 ms, or an end of 0, yields the error below.
            if (endDate >= startDate && endDate != 0L) {
                // The raw date strings are sent, not the parsed millis, and each emitted update
                // maps to true.
                Single.fromObservable(
                    jobRemoteRepo
                        .updateQuote(
                            viewModel.state.quotationId.orEmpty(),
                            mapOf(
                                "start_date" to viewModel.state.startDate,
                                "end_date" to viewModel.state.scheduleDate
                            )
                        )
                        .map { true }
                )
            } else {
                Single.error(PMException(-1, "End date should be greater than start date"))
            }
        } else {
            // Either date missing gives this error without any network call.
            Single.error(PMException(-1, "Not selected start and end date"))
        }
    }
}
