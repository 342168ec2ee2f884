/*
 * Drives a driveway-dimensions step built on the shared AddressFlowViewModel's flow, whose outcome
 * is exposed as a Single<Boolean> from observeResult. The presenter is attached and bound to that
 * flow when the view is created and detached when it is destroyed; the row icons forward width and
 * length changes to it, and the two item callbacks write values back into the rows. observeResult
 * either shows a narrow-driveway dialog and emits false, or saves the dimensions on the address
 * and emits true after the update.
 */
package app.melnotix

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding2.TwoIncludeBinding
import app.booking3.AddressFlowViewModel
import app.checkout2.DrivewayPresenter
import app.generated.DimenIds
import app.order.confirmation.NarrowDrivewayDialog
import app.prefs.UserPrefs
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.view2.ItemSelectionListener
import addressupdate.AddressUpdateUseCase
import callbacks.BooleanSource
import com.valbenex.app.melnotix.MelnoTixActivity
import com.valbenex.common.base.JobType
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject

class MelnoTixFragment : BaseFragment(), ItemSelectionListener, BooleanSource {

    private lateinit var binding: TwoIncludeBinding
    val viewModel: AddressFlowViewModel by activityViewModels()

    @Inject
    lateinit var presenter: DrivewayPresenter

    @Inject
    lateinit var valbenexPreferences: UserPrefs

    @Inject
    lateinit var updateAddress: AddressUpdateUseCase

    override fun observeResult(): Single<Boolean> {
        val viewData = viewModel.flow
        viewData.apply {
            // A snowDepth of 1 takes the dialog path: the dialog's callback sets addonsEnabled on
            // the flow, dismissing it asks the host MelnoTixActivity's presenter (if the host is
            // one) to retry the save with the same flow, and false is emitted at once without
            // waiting for the dialog.
            if (snowDepth == 1) {
                NarrowDrivewayDialog(
                    requireActivity(), JobType.SNOW_SHOVELING, quotationId, { addonsEnabled = it }
                ).apply {
                    setOnDismissListener {
                        val snowActivity = activity as? MelnoTixActivity
                        snowActivity?.presenter?.saveAndUpdateAddressRetry(viewData)
                    }
                    show()
                }
                return Single.just(false)
            } else {
                address?.drivewayWidth = snowDepth
                address?.drivewayLength = drivewayDepth
                address?.drivewayDimensionsUpdated = true
                // The default address stored in preferences is replaced when its id matches,
                // keeping it in step with the edited one.
                if (address?.id == valbenexPreferences.defaultAddress?.id)
                    valbenexPreferences.defaultAddress = address
                // This path needs a non-null address. Single.fromObservable succeeds only if the
                // update emits exactly one item; an empty or multi-item observable makes the
                // Single fail instead of emitting true.
                return Single.fromObservable(updateAddress.updateAddress(address?.id ?: "", address!!)).map { true }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(
            BaseEvent(
                EventName.EVENT_MELNOTIX_DRIVEWAY_DIMENSION,
                Bundle().apply {
                    viewModel.flow.quotationId?.let {
                        putString("quotation_id", it)
                    }
                }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TwoIncludeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        presenter.bind(viewModel.flow)
        binding.apply {
            // secondInclude is the width row and firstInclude the length row; in each, actionIcon
            // increments and icon decrements.
            secondInclude.titleText.text = getString(DimenIds.widthTitle)
            firstInclude.titleText.text = getString(DimenIds.lengthTitle)
            secondInclude.actionIcon.setOnClickListener {
                presenter.incrementWidth()
            }
            firstInclude.actionIcon.setOnClickListener {
                presenter.incrementLength()
            }
            secondInclude.icon.setOnClickListener {
                presenter.decrementWidth()
            }
            firstInclude.icon.setOnClickListener {
                presenter.decrementLength()
            }
        }
    }

    /**
     * Selected values go to the width row and deselected values to the length row; a null item
     * clears the text.
     */
    override fun onItemSelected(item: Int?) {
        binding.apply {
            secondInclude.valueText.text = item?.toString()
        }
    }

    override fun onItemDeselected(item: Int?) {
        binding.apply {
            firstInclude.valueText.text = item?.toString()
        }
    }

}
