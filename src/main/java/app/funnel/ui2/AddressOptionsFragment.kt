/*
 * A booking step that asks two yes/no questions, whether the house has a fence and whether it has
 * sprinklers, using four buttons in two pairs. buttonFour and buttonThree answer the fence
 * question, and buttonTwo and buttonOne answer the sprinkler question. Each answer is written at
 * once to the booking flow of the view model shared with the host activity. Later, observeResult
 * sends both answers as an address update.
 */
package app.funnel.ui2

import addressupdate.AddressUpdateUseCase
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.FourButtonsBinding
import app.booking7.BookingViewModel
import callbacks.BooleanSource
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import com.valbenex.app.R

class AddressOptionsFragment : HiltDialogFragmentBase(), BooleanSource {

    /**
     * Scoped to the activity, so the answers persist across the funnel's other steps, which read
     * the same booking flow.
     */
    val viewModel: BookingViewModel by activityViewModels()
    private lateinit var binding: FourButtonsBinding

    @Inject
    lateinit var updateAddress: AddressUpdateUseCase

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Logs the step view; the quotation id goes into the bundle only when it is non-null.
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_GUTTER_SPRINKLER, Bundle().also { bundle ->
                    viewModel.bookingFlow.quotationId?.let { bundle.putString("quotation_id", it) }
                }
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Sets binding here; the click handlers and onViewCreated rely on it, so using them before
        // the view exists would throw.
        return FourButtonsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.labelTwo.setText(R.string.fence_question)

        // Restores an earlier answer. If hasFence is true, buttonFour is shown active and
        // buttonThree inactive. If it is null, neither button is active.
        viewModel.bookingFlow.hasFence?.let {
            binding.buttonFour.isActivated = it
            binding.buttonThree.isActivated = !binding.buttonFour.isActivated
        }

        viewModel.bookingFlow.sprinklerAnswer?.let {
            binding.buttonTwo.isActivated = it
            binding.buttonOne.isActivated = !binding.buttonTwo.isActivated
        }

        binding.buttonFour.setOnClickListener { onFenceYesClicked(it) }
        binding.buttonThree.setOnClickListener { onFenceNoClicked(it) }

        binding.buttonTwo.setOnClickListener { onSprinklerYesClicked(it) }
        binding.buttonOne.setOnClickListener { onSprinklerNoClicked(it) }
    }

    /**
     * Each handler clears the other button of its pair, so at most one answer per question is
     * active, then records the choice.
     */
    private fun onFenceYesClicked(v: View) {
        binding.buttonThree.isActivated = false
        v.isActivated = true
        viewModel.bookingFlow.hasFence = true
    }

    private fun onFenceNoClicked(v: View) {
        binding.buttonFour.isActivated = false
        v.isActivated = true
        viewModel.bookingFlow.hasFence = false
    }

    private fun onSprinklerYesClicked(v: View) {
        binding.buttonOne.isActivated = false
        v.isActivated = true
        viewModel.bookingFlow.sprinklerAnswer = true
    }

    private fun onSprinklerNoClicked(v: View) {
        binding.buttonTwo.isActivated = false
        v.isActivated = true
        viewModel.bookingFlow.sprinklerAnswer = false
    }

    /**
     * Succeeds only when both questions are answered. If sprinklerAnswer is true and hasFence is
     * null, it returns the error below without any network call. Otherwise the update's emission
     * is mapped to true, and errors from the update pass through.
     */
    override fun observeResult(): Single<Boolean> {
        return if (viewModel.bookingFlow.sprinklerAnswer != null && viewModel.bookingFlow.hasFence != null) {
            Single.fromObservable(
                updateAddress.updateAddress(
                    viewModel.bookingFlow.address?.id ?: "",
                    AddressResponse(
                        hasSprinkler = viewModel.bookingFlow.sprinklerAnswer,
                        hasFence = viewModel.bookingFlow.hasFence
                    )
                )
            )
                .map { true }

        } else {
            // -1 is the code passed with the prompt shown when an answer is missing.
            Single.error(PMException(-1, "Please select an option to proceed"))
        }
    }
}
