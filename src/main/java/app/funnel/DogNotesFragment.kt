/*
 * Collects free-text notes and yard photos for the job, keeping both in the activity-scoped
 * BookingFlowViewModel, and sends the notes as a job quote update through the host checkout
 * activity. onCreate seeds the text input from the stored notes and images and writes each edit
 * back to the flow, so observeResult sends the latest text. A quote response clears customFlow and
 * rebuilds the steps, and error 4059 switches the flow to custom.
 */
package app.funnel

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.booking6.BookingFlowViewModel
import app.textinput.TextInputFragment
import callbacks.BooleanSource
import app.inject.CheckoutActivity
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single

class DogNotesFragment : TextInputFragment(), BooleanSource {

    val viewModel: BookingFlowViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> {
        // Without a CheckoutActivity host this resolves false and sends nothing.
        return activity.takeIf { it is CheckoutActivity }?.let { ca ->
            val request = (ca as CheckoutActivity).let {
                val quotationId = viewModel.flow.quotationId ?: ""
                // Missing notes are sent as a job_notes value rather than being left out of the
                // request.
                val jobNotes = viewModel.flow.jobNotes ?: ""
                it.requestJobQuote(
                    quotationId,
                    hashMapOf(
                        "job_notes" to jobNotes
                    )
                ).doOnNext {
                    viewModel.flow.customFlow = false
                    viewModel.flow.populateSteps()
                }
            }
            request.doOnError {
                // Error 4059 moves the booking to the custom flow
                if ((it is PMException && it.errorCode == 4059).not()) {
                    Single.error<Boolean>(it)
                } else {
                    // Unlike the dog count screen, steps are rebuilt only when customFlow actually
                    // changes, so a repeated 4059 leaves the step list untouched.
                    if (viewModel.flow.customFlow.not()) {
                        viewModel.flow.customFlow = true
                        viewModel.flow.populateSteps()
                    }
                    Single.just(true)
                }
            }.let { Single.fromObservable(it) }.map { true }
        } ?: Single.just(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_DOG_NOTES, Bundle().also {
            viewModel.flow.quotationId?.let { identifier -> it.putString("quotation_id", identifier) }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subtitleText = "Add notes for your professional"
        titleText = "ex. My dog’s favorite place to go is in the back corner next to the fence"
        counterText = "Upload photos of your yard"
        uploadEnabled = true
        // Images and notes start from the flow's stored values, so returning to this screen shows
        // the earlier input.
        images = viewModel.flow.images
        headerText = viewModel.flow.jobNotes
        onTextChanged = { viewModel.flow.jobNotes = it }
        onImagesChanged = { viewModel.flow.images = it }
    }
}
