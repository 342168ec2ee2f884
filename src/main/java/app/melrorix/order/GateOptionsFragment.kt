/*
 * A dialog step that stores two answers in the activity-scoped view model's form. The first answer
 * is whether the area was recently maintained: the first button means no and the second means yes,
 * and only one can be active. The second answer is where weeds grow: the third and fourth buttons
 * toggle garden and yard independently. onViewCreated restores the buttons from the form, so
 * reopening the step shows the earlier answers. observeResult fails until both answers exist and
 * only then calls populateSteps.
 */
package app.melrorix.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.ButtonsBinding
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import dialogs2.AlertDialogFragment
import events.EventBus
import melrorix.MelrorixViewModel
import io.reactivex.Single

class GateOptionsFragment : AlertDialogFragment(), BooleanSource {

    /**
     * The view model belongs to the activity, so the form outlives this dialog and is shared with
     * the other steps.
     */
    val viewModel: MelrorixViewModel by activityViewModels()
    lateinit var binding: ButtonsBinding

    /**
     * Deactivating the other button keeps at most one of the pair active.
     */
    private fun selectNo(view: View) {
        binding.secondButton.isActivated = false
        view.isActivated = true
        viewModel.form.recentlyMaintained = false
    }

    private fun selectYes(view: View) {
        binding.firstButton.isActivated = false
        view.isActivated = true
        viewModel.form.recentlyMaintained = true
    }

    /**
     * The button state and the set membership flip together, so the buttons always mirror
     * weedLocations.
     */
    private fun toggleGarden(view: View) {
        view.isActivated = !view.isActivated
        if (view.isActivated) {
            viewModel.form.weedLocations.add("garden")

        } else {
            viewModel.form.weedLocations.remove("garden")
        }
    }

    private fun toggleYard(view: View) {
        view.isActivated = !view.isActivated
        if (view.isActivated) {
            viewModel.form.weedLocations.add("yard")
        } else {
            viewModel.form.weedLocations.remove("yard")
        }
    }

    override fun observeResult(): Single<Boolean> {
        // A null recentlyMaintained means the yes/no question is unanswered, and an empty set
        // means no location is picked; either one blocks progress.
        if ((viewModel.form.recentlyMaintained == null) || viewModel.form.weedLocations.isEmpty()) {
            return Single.error(PMException(-1, "Please select an option to proceed"))
        }
        // populateSteps runs only after validation passes.
        viewModel.form.populateSteps()
        return Single.just(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val bundle = Bundle()
        // With no quotation id, the event is sent with an empty bundle.
        viewModel.form.quotationId?.let { bundle.putString("quotation_id", it) }
        EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_MAINTENANCE, bundle))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ButtonsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // true activates the yes button and clears no, false does the reverse, and null leaves
        // both inactive.
        if (viewModel.form.recentlyMaintained != null) {
            binding.secondButton.isActivated = viewModel.form.recentlyMaintained!!
            binding.firstButton.isActivated = !binding.secondButton.isActivated
        }
        binding.thirdButton.isActivated = viewModel.form.weedLocations.contains("garden")
        binding.fourthButton.isActivated = viewModel.form.weedLocations.contains("yard")
        binding.firstButton.setOnClickListener { selectNo(it) }
        binding.secondButton.setOnClickListener { selectYes(it) }
        binding.thirdButton.setOnClickListener { toggleGarden(it) }
        binding.fourthButton.setOnClickListener { toggleYard(it) }
    }
}
