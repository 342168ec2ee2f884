/*
 * Runs a funnel step with its own four-button layout that asks two yes/no questions. Sprinkler
 * uses buttons one and two, pets uses buttons three and four, and both answers live in the
 * activity-scoped form. onViewCreated restores both pairs from the form and wires clicks that keep
 * each pair mutually exclusive. observeResult then requires both answers and saves them to the
 * address through the injected AddressUpdateUseCase, while onAttach logs an analytics event as the
 * other steps do.
 */
package app.melrorix.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import addressupdate.AddressUpdateUseCase
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.FourButtonsBinding
import callbacks.BooleanSource
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.app.error.PMException
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject
import melrorix.MelrorixViewModel
import com.valbenex.app.R

class SprinklerFragment : HiltFragmentBaseM1(), BooleanSource {

    val viewModel: MelrorixViewModel by activityViewModels()
    /**
     * Set in onCreateView and read in onViewCreated; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FourButtonsBinding

    @Inject
    lateinit var updateAddress: AddressUpdateUseCase

    override fun observeResult(): Single<Boolean> {
        return when {
            // Both answers must be set. With only one answer the step fails with the PMException
            // below and nothing is saved.
            viewModel.form.hasSprinkler != null && viewModel.form.hasPets != null -> {
                // Only hasPets and hasSprinkler are filled in the AddressResponse, and every other
                // field is null. Single.fromObservable fails if the update completes without an
                // item or emits more than one; a single item becomes true.
                Single.fromObservable(
                    updateAddress.updateAddress(
                        viewModel.form.address?.id ?: "",
                        AddressResponse(
                            null, null, null, null, null,
                            null, null, null, null, null,
                            null, null, viewModel.form.hasPets,
                            viewModel.form.hasSprinkler, null, null,
                            null, null, null, null, null, null,
                            null, null
                        )
                    )
                ).map { true }
            }

            else -> Single.error<Boolean>(PMException(-1, "Please select an option to proceed"))

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            CustomEvent(
                EventName.EVENT_MELRORIX_SPRINKLER,
                Bundle().apply {
                    putString("quotation_id", viewModel.form.quotationId ?: return@apply)
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FourButtonsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // labelTwo gets the pets question, and the other labels are left as inflated.
        binding.labelTwo.setText(R.string.pets_question)

        // A null answer leaves both buttons of that pair untouched. For example, hasPets true
        // activates buttonFour and deactivates buttonThree.
        if (viewModel.form.hasPets != null) {
            binding.buttonFour.isActivated = viewModel.form.hasPets!!
            binding.buttonThree.isActivated = !binding.buttonFour.isActivated
        }

        if (viewModel.form.hasSprinkler != null) {
            binding.buttonTwo.isActivated = viewModel.form.hasSprinkler!!
            binding.buttonOne.isActivated = !binding.buttonTwo.isActivated
        }

        // Each handler deactivates its partner before activating itself and writes the form at
        // once, so observeResult sees the latest click.
        binding.buttonFour.setOnClickListener {
            binding.buttonThree.isActivated = false
            it.isActivated = true
            viewModel.form.hasPets = true
        }

        binding.buttonThree.setOnClickListener {
            binding.buttonFour.isActivated = false
            it.isActivated = true
            viewModel.form.hasPets = false
        }

        binding.buttonTwo.setOnClickListener {
            binding.buttonOne.isActivated = false
            it.isActivated = true
            viewModel.form.hasSprinkler = true
        }

        // buttonOne is the sprinkler "no" answer, paired with buttonTwo as buttonThree is paired
        // with buttonFour.
        binding.buttonOne.setOnClickListener {
            binding.buttonTwo.isActivated = false
            it.isActivated = true
            viewModel.form.hasSprinkler = false
        }
    }
}
