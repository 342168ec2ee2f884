/*
 * Asks two yes/no questions, whether the area is mulched and whether it has rocks, each shown as a
 * pair of activatable buttons. Answers are written straight into the activity-scoped form. When
 * the view is created, any saved answers are restored into the button states. observeResult emits
 * a PMException until both answers are set, and an analytics event with the quotation id is
 * published on attach.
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
import app.binding2.ToolbarButtonsBinding
import melrorix.MelrorixViewModel
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import dialogs2.AlertDialogFragment
import events.EventBus
import io.reactivex.Single

class MulchFragment : AlertDialogFragment(),BooleanSource {

    override fun observeResult(): Single<Boolean> {
        // Only null is checked, so answering false to both questions still counts as complete.
        return if(viewModel.form.hasRocks == null || viewModel.form.mulched == null){
            Single.error(PMException(-1,"Please select an option to proceed"))
        }else{
            Single.just(true)
        }
    }
    /**
     * Assigned in onCreateView; the restore logic and click handlers read it afterwards.
     */
    private lateinit var binding: ToolbarButtonsBinding
    private val viewModel: MelrorixViewModel by activityViewModels()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_MULCH, Bundle().apply {
            viewModel.form.quotationId?.let { putString("quotation_id", it) }
        }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, mulched=false makes secondButton inactive and firstButton active. A null
        // answer leaves both buttons in their layout state.
        if(viewModel.form.mulched != null){
            binding.secondButton.isActivated = viewModel.form.mulched!!
            binding.firstButton.isActivated = !binding.secondButton.isActivated
        }

        if(viewModel.form.hasRocks != null){
            binding.fourthButton.isActivated = viewModel.form.hasRocks!!
            binding.thirdButton.isActivated = !binding.fourthButton.isActivated
        }

        // secondButton and firstButton answer mulched yes/no, and fourthButton and thirdButton
        // answer hasRocks yes/no. Inside each listener, `it` is the clicked view, not the binding.
        binding.let {
            it.secondButton.setOnClickListener{
                onFirstChoiceYes(it)
            }
            it.firstButton.setOnClickListener {
                onFirstChoiceNo(it)
            }
            it.fourthButton.setOnClickListener {
                onSecondChoiceYes(it)
            }
            it.thirdButton.setOnClickListener {
                onSecondChoiceNo(it)
            }
        }
    }

    /**
     * Each handler deactivates only its partner button and activates the clicked view. This leaves
     * exactly one active button in that pair without touching the other question.
     */
    private fun onFirstChoiceYes(view: View) {
        binding.let {
            it.firstButton.isActivated = false
            view.isActivated = true
            viewModel.form.mulched = true
        }
    }

    private fun onFirstChoiceNo(view: View) {
        binding.let {
            it.secondButton.isActivated = false
            view.isActivated = true
            viewModel.form.mulched = false
        }
    }

    private fun onSecondChoiceYes(view: View) {
        binding.let {
            it.thirdButton.isActivated = false
            view.isActivated = true
            viewModel.form.hasRocks = true
        }
    }

    private fun onSecondChoiceNo(view: View) {
        binding.let {
            it.fourthButton.isActivated = false
            view.isActivated = true
            viewModel.form.hasRocks = false
        }
    }

}
