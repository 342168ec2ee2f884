/*
 * Shows a driveway size step for the salting flow, with a width row and a length row that the user
 * adjusts through plus and minus icons. The injected presenter applies those changes to the shared
 * wizard and reports values back through onSelected and onDeselected. observeResult finishes the
 * step and takes one of two paths: it either writes the dimensions onto the wizard's address and
 * sends an update, or it opens NarrowDrivewayDialog and returns false. The presenter is attached
 * in onViewCreated and detached in onDestroyView, so it only holds a live view between those two
 * calls.
 */
package app.funnel.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import addressupdate.AddressUpdateUseCase
import androidx.fragment.app.activityViewModels
import app.analytics3.BaseEvent
import app.analytics3.EventName
import app.checkout.DrivewayPresenter
import app.binding2.TwoIncludeBinding
import app.generated.DimenIds
import app.order.confirmation.NarrowDrivewayDialog
import app.prefs.UserPrefs
import app.salting.SaltingViewModel
import callbacks.BooleanSource
import com.valbenex.app.salting.SaltingActivity
import com.valbenex.common.base.JobType
import events.EventBus
import io.reactivex.Single
import view.contracts.SelectionView
import javax.inject.Inject

class SaltingDrivewayFragment : ComponentFragmentBase(), SelectionView, BooleanSource {
    @Inject
    lateinit var valbenexPreferences: UserPrefs

    @Inject
    lateinit var presenter: DrivewayPresenter

    @Inject
    lateinit var updateaAddress: AddressUpdateUseCase

    private lateinit var binding: TwoIncludeBinding

    /**
     * Scoped to the host activity, so this wizard is the same object the activity and its other
     * fragments read.
     */
    private val viewModel: SaltingViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(
            BaseEvent(
                EventName.EVENT_SALTING_DRIVEWAY_DIMENSION,
                Bundle().apply {
                    // The quotation id is added only when it is non-null; otherwise the event
                    // carries an empty bundle.
                    viewModel.wizard.quotationId?.let { putString("quotation_id", it) }
                },
            ),
        )
    }

    override fun observeResult(): Single<Boolean> {
        val address = viewModel.wizard
        // Only an areaSize of exactly 1 takes the dialog path; with areaSize 4 and areaLength 10,
        // width becomes 4, length becomes 10 and the update is sent.
        return if (address.areaSize != 1) {
            address.address?.run { drivewayWidth = address.areaSize }
            address.address?.run { drivewayLength = address.areaLength }
            address.address?.run { drivewayDimensionsUpdated = true }

            // Matched by id and assigned after the fields are set, so the stored default already
            // holds the new dimensions.
            if (address.address?.id == valbenexPreferences.defaultAddress?.id) {
                valbenexPreferences.defaultAddress = address.address
            }
            // Emits true once the update stream yields its item; a failed update reaches the
            // subscriber as an error.
            Single.fromObservable(
                updateaAddress.updateAddress(address.address?.id ?: "", address.address!!),
            ).map { true }
        } else {
            val dlg =
                NarrowDrivewayDialog(
                    requireActivity(),
                    JobType.SALTING,
                    address.quotationId,
                ) {
                    // The choice made in the dialog is written onto the wizard before it is saved
                    // on dismiss.
                    address.hasAddons = it
                }
            // Saving runs on any dismissal, but only when the host is a SaltingActivity.
            dlg.setOnDismissListener {
                (activity as? SaltingActivity)?.presenter?.saveAddress(address)
            }
            dlg.show()
            // Returns false at once, before the user has answered the dialog.
            Single.just(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TwoIncludeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so the presenter does not keep a destroyed view.
        presenter.detach()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        presenter.setAddress(viewModel.wizard)

        // secondInclude is the width row and firstInclude the length row; actionIcon increments
        // and icon decrements.
        binding.secondInclude.titleText.text = getString(DimenIds.widthTitle)
        binding.firstInclude.titleText.text = getString(DimenIds.lengthTitle)

        binding.secondInclude.actionIcon.setOnClickListener { presenter.incrementWidth() }
        binding.firstInclude.actionIcon.setOnClickListener { presenter.incrementLength() }
        binding.secondInclude.icon.setOnClickListener { presenter.decrementWidth() }
        binding.firstInclude.icon.setOnClickListener { presenter.decrementLength() }
    }

    /**
     * onSelected fills the width row and onDeselected fills the length row; a null value clears
     * the text.
     */
    override fun onSelected(dimen: Int?) {
        binding.secondInclude.valueText.text = dimen?.toString()
    }

    override fun onDeselected(dimen: Int?) {
        binding.firstInclude.valueText.text = dimen?.toString()
    }
}
