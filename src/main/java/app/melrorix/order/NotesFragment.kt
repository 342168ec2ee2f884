/*
 * Handles the notes step of the same order flow by reusing a generic text-and-photo input screen
 * whose text and images are bound to the shared form. On submit it requests the job quote through
 * the host checkout activity. Notes are required. When no photos are attached, the user first sees
 * a dialog and continues only by choosing to add photos later. Dismissing that dialog yields false
 * and sends no request.
 */
package app.melrorix.order

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.inject.CheckoutActivity
import app.textinput.TextInputFragment
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import com.valbenex.app.landscaping.trimming.view.AddLaterDialog
import events.EventBus
import io.reactivex.Single
import io.reactivex.SingleEmitter
import melrorix.MelrorixViewModel

class NotesFragment : TextInputFragment(), BooleanSource {
    val viewModel: MelrorixViewModel by activityViewModels()

    override fun observeResult(): Single<Boolean> =
        if (viewModel.form.jobNotes.isNullOrBlank().not()){
            if(viewModel.form.photos.isEmpty()){
                createPhotoPrompt().flatMap {
                    if(it){
                        // The cast assumes the host is a CheckoutActivity and throws otherwise;
                        // the quote reply itself is discarded and mapped to true.
                        Single.fromObservable((activity as CheckoutActivity).requestJobQuote(viewModel.form.quotationId.orEmpty(), viewModel.form.getRequestPayload())).map { true }
                    }else{
                        // Dismissed prompt: the step reports false and no quote request is sent.
                        Single.just(false)
                    }
                }
            }else{
                Single.fromObservable((activity as CheckoutActivity).requestJobQuote(viewModel.form.quotationId.orEmpty(), viewModel.form.getRequestPayload())).map { true }
            }
        }
        else
            Single.error(PMException(-1, "Please add notes to proceed."))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_NOTES, Bundle().apply {
            viewModel.form.quotationId?.also {
                putString("quotation_id", it)
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subtitleText = "Notes for landscaper"
        titleText = "Please describe in detail what you would like serviced. Please indicate whether you would like the weeds hand-pulled or weedwhacked."
        counterText = "Photos for landscaper"
        footerText = "+ ADD PHOTOS"
        uploadEnabled = true
        errorText = "Please upload a photo of each garden bed/area to be weeded"
        // Seeds the input from the form so returning to this step shows earlier notes and photos;
        // the two callbacks below write every edit back to the form.
        images = viewModel.form.photos
        headerText = viewModel.form.jobNotes
        onTextChanged = {
            viewModel.form.jobNotes = it
        }
        onImagesChanged = {
            viewModel.form.photos = it
        }
    }
    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Caps the notes at 300 characters, applied here once the view exists.
        binding.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
    }

    // Emits true when the user skips adding photos, false when the prompt is dismissed
    private fun createPhotoPrompt(): Single<Boolean> =
        Single.create {
            // Each subscription opens its own dialog, so every call to observeResult that reaches
            // this branch shows a fresh prompt.
            showPhotoPrompt(it)
        }

    private fun emitFalseOnDismiss(emitter: SingleEmitter<Boolean>, di: DialogInterface) {
        // A SingleEmitter ignores signals after its first, so if the dialog is dismissed after the
        // add-later choice already emitted true, this false has no effect.
        emitter.onSuccess(false)
    }

    private fun NotesFragment.showPhotoPrompt(emitter: SingleEmitter<Boolean>) {
        AddLaterDialog(requireContext(),
            "Customers who add photos get their projects completed just the way they want, in less time. Accurate photos help your gardener know how to come prepared to do their best work.",
            onPhotoAddLaterClicked = {
                EventBus.publish(CustomEvent(
                    EventName.EVENT_MELRORIX_SKIP_PHOTOS, Bundle().apply {
                        // The skip-photos event includes quotation_id only when the form already
                        // has one.
                        viewModel.form.quotationId?.also {
                            putString("quotation_id", it)
                        }
                    }))
                emitter.onSuccess(true)
            }
        ).apply {
            setShowSecondAction(true)
            setOnDismissListener {
                emitFalseOnDismiss(emitter, it)
            }
            show()
        }
    }
}
