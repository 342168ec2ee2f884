package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding2.TwoIncludeBinding
import app.booking.BookingViewModel
import com.valbenex.app.R
import app.order.confirmation.NarrowDrivewayDialog
import app.prefs.UserPrefs
import app.torvodor.DrivewayCounter
import addressupdate.AddressUpdateUseCase
import app.verification.RangeView
import app.analytics3.BaseEvent
import app.analytics3.EventName
import callbacks.BooleanSource
import com.valbenex.app.torvodor.TorvoDorActivity
import com.valbenex.common.base.JobType
import events.EventBus
import io.reactivex.Single
import javax.inject.Inject

class DrivewayDimensionsFragment : BaseFragment(), RangeView,
    BooleanSource {

    @Inject
    lateinit var valbenexPreferences: UserPrefs

    @Inject
    lateinit var updateAddress: AddressUpdateUseCase

    @Inject
    lateinit var presenter: DrivewayCounter

    private lateinit var binding: TwoIncludeBinding

    private val viewModel by activityViewModels<BookingViewModel>()

    override fun observeResult(): Single<Boolean> {
        with(viewModel.state) {
            // Any value other than 1 saves the dimensions straight away. A value of 1 shows the
            // dialog instead and continues when it is dismissed.
            if (snowDepth != 1) {
                address?.drivewayWidth = snowDepth
                address?.drivewayLength = estimatedTime
                address?.drivewayDimensionsUpdated = true
                // Keeps the stored default address in step with the edited one when they are the
                // same address.
                if (address?.id == valbenexPreferences.defaultAddress?.id) {
                    valbenexPreferences.defaultAddress = address
                }
                // Emits true once the update emits. An error from the update reaches the caller as
                // an error.
                return Single.fromObservable(updateAddress.updateAddress(address?.id ?: "", address!!))
                    .map { true }
            } else {
                // The dialog's callback records the add-on choice on the shared state before the
                // dismiss listener passes that state on.
                NarrowDrivewayDialog(requireActivity(), JobType.SNOW_BLOWING, quotationId) {
                    this@with.hasAddons = it
                }.apply {
                    setOnDismissListener { (activity as? TorvoDorActivity)?.presenter?.saveAndContinue(this@with) }
                }.show()
                // Returns at once without waiting for the dialog. The flow resumes from the
                // dismiss listener, not from this result.
                return Single.just(false)
            }
        }
    }

    /**
     * The second include holds width and the first holds length, matching the titles set in
     * onViewCreated. A null value blanks the text.
     */
    override fun setMinValue(value: Int?) {
        binding.secondInclude.valueText.text = value?.toString()
    }

    override fun setMaxValue(value: Int?) {
        binding.firstInclude.valueText.text = value?.toString()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The quotation id is added only when the state has one. Otherwise the event carries an
        // empty bundle.
        EventBus.publish(
            BaseEvent(
                event = EventName.EVENT_TORVODOR_DRIVEWAY_DIMENSION,
                bundle = Bundle().apply { viewModel.state.quotationId?.let { putString("quotation_id", it) } })
        )
    }

    /**
     * Creates the view and returns the view hierarchy associated with the fragment.
     *
     * @param inflater The [LayoutInflater] object that can be used to inflate views in the fragment.
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-created from a previous saved state.
     * @return Return the view for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TwoIncludeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called when the view previously created by [.onCreateView] has been detached from the fragment. The next time the fragment needs to be displayed, a new view will be created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attach and bind in onViewCreated, so each recreated view is attached again.
        presenter.clear()
    }

    /**
     * Called immediately after [.onCreateView] has been created and before [.onViewStateRestored]. It is recommended to perform view creation tasks here.
     *
     * @param view               The view returned by [.onCreateView]
     * @param savedInstanceState If non-null, this fragment is being re-created from a previous saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach and bind run before the click listeners are set, so every click reaches a bound
        // presenter.
        presenter.attach(this)
        presenter.bind(viewModel.state)
        binding.secondInclude.titleText.text = getString(R.string.driveway_width)
        binding.firstInclude.titleText.text = getString(R.string.driveway_length)
        binding.secondInclude.actionIcon.setOnClickListener { presenter.incrementWidth() }
        binding.firstInclude.actionIcon.setOnClickListener { presenter.incrementLength() }
        binding.secondInclude.icon.setOnClickListener { presenter.decrementWidth() }
        binding.firstInclude.icon.setOnClickListener { presenter.decrementLength() }
    }

}
