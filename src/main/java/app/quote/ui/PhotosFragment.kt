/*
 * Runs the photo step of the custom-quote flow and keeps the chosen photos as file paths in the
 * shared JobFlowViewModel state. When the view is created, those stored paths are turned back into
 * picker items. observeResult lets the flow continue at once when at least one path is stored.
 * With no paths it shows an AddLaterDialog and resolves from the user's choice. Attaching
 * publishes an analytics event with the quotation id when one is known.
 */
package app.quote.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding.PhotoPickerFragment
import callbacks.BooleanSource
import com.valbenex.app.landscaping.trimming.view.AddLaterDialog
import events.EventBus
import io.reactivex.Single
import io.reactivex.SingleEmitter
import jobflow.JobFlowViewModel
import photo.PhotoItem

class PhotosFragment : PhotoPickerFragment(), BooleanSource {

    val viewModel: JobFlowViewModel by activityViewModels()

    private fun onPhotoDialogDismissed(emitter: SingleEmitter<Boolean>, dialogInterface: DialogInterface?) {
        // Dismissing the dialog resolves the pending result as false, which holds the user on this
        // step.
        emitter.onSuccess(false)
    }

    override fun observeResult(): Single<Boolean> {
        if (viewModel.state.selectedItems.isEmpty()) {
            // With no photos the Single emits true when the user chooses to add photos later,
            // which also publishes a skip event. If the dismiss listener fires after that click,
            // its false is ignored, because a Single delivers only its first signal.
            return Single.create<Boolean> { emitter ->
                AddLaterDialog(
                    requireContext(),
                    "Photos are required for our service partners to be able to accurately quote your project",
                    onPhotoAddLaterClicked = {
                        EventBus.publish(
                            CustomEvent(
                                EventName.EVENT_CUSTOM_SKIP_PHOTOS,
                                Bundle().apply { viewModel.state.quotationId?.let { putString("quotation_id", it) } }
                            ))
                        emitter.onSuccess(true)
                    }
                ).apply {
                    setOnDismissListener { onPhotoDialogDismissed(emitter, it) }
                }.show()
            }
        } else {
            return Single.just(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_CUSTOM_QUOTE_PHOTOS,
                Bundle().apply { viewModel.state.quotationId?.let { putString("quotation_id", it) } }
            ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitleText("Photos for your request")
        setDescriptionText("Add a minimum of 1 photo for your quote.")
        setOnPhotosLoaded {
            // Items with a null path are dropped before mapping. For example, three loaded photos,
            // one without a path, store two paths.
            viewModel.state.selectedItems = it.filter { it.path != null }.map { it.path!! }
        }
        // Rebuilding PhotoItems from the stored paths shows earlier selections when this step is
        // opened again.
        setPhotoList(viewModel.state.selectedItems.map { PhotoItem(it) }.toMutableList())
        super.onViewCreated(view, savedInstanceState)
    }
}
