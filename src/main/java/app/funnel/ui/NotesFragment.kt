/*
 * A text-and-image input step that edits the notes and images of the shared salting wizard and
 * then requests a job quote. onCreate seeds the input from the wizard and installs callbacks that
 * write every edit back. observeResult sends the wizard's request params through the hosting
 * CheckoutActivity, and onAttach logs an analytics event tagged with the quotation id.
 */
package app.funnel.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.BaseEvent
import app.analytics3.EventName
import callbacks.BooleanSource
import events.EventBus
import app.salting.SaltingViewModel
import app.textinput.TextInputFragment
import app.inject.CheckoutActivity
import io.reactivex.Single

class NotesFragment : TextInputFragment(), BooleanSource {

    val viewModel by activityViewModels<SaltingViewModel>()

    override fun observeResult(): Single<Boolean> {
        val activity = activity
        // Outside a CheckoutActivity the step resolves to false instead of failing.
        return if(activity is CheckoutActivity) {
            // The quote response itself is ignored and mapped to true, while an error from the
            // request becomes the step's error.
            Single.fromObservable(
                activity.requestJobQuote(viewModel.wizard.quotationId ?: "", viewModel.wizard.toRequestParams())
            ).map {
                true
            }
        }
        else {
            Single.just(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(
            BaseEvent(
                EventName.EVENT_SALTING_NOTES, Bundle().apply {
                    viewModel.wizard.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subtitleText = "Add notes for your professional"
        titleText = "Let us know any additional information about your property."
        uploadEnabled = true
        // The input starts from whatever the wizard already holds, so returning to this step shows
        // earlier notes and images.
        images = viewModel.wizard.images
        headerText = viewModel.wizard.notes
        // Every text change overwrites notes, and every image change overwrites images, on the
        // shared wizard.
        onTextChanged = {
            viewModel.wizard.notes = it
        }
        // A new mutable list is stored, so the wizard holds its own list rather than the one
        // passed to the callback.
        onImagesChanged = {
            viewModel.wizard.images = it.toMutableList()
        }
    }
}
