package app.melrorix.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import antistatic.spinnerwheel.AbstractWheel
import antistatic.spinnerwheel.OnWheelChangedListener
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.binding2.FragmentWheelPickerBinding
import app.booking.view2.AddressListView
import app.checkout4.MelrorixHoursPresenter
import app.media2.formatDollars
import app.orders.HourOptionsRepository
import app.ui.spinner.TypefaceSpinnerAdapter
import callbacks.BooleanSource
import com.valbenex.app.error.PMException
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import events.EventBus
import io.reactivex.Single
import melrorix.MelrorixViewModel
import wheel.WheelItem
import javax.inject.Inject

/**
 * Price step of the Melrorix request flow (RequestStep.PRICE in MelrorixRequest): the quote's price
 * per hour and a wheel of the hours of service (MelrorixHoursPresenter, from the remote config's
 * hours range), whose choice is kept in the form as hoursOfService. Its members are injected
 * through HiltFragmentBaseN1; CheckoutActivity shows the "first_price" banner over it while no
 * price message is set.
 */
class HourlyPriceFragment : HiltFragmentBaseN1(), AddressListView, BooleanSource, OnWheelChangedListener {

    @Inject
    lateinit var fireBaseRemoteConfigHelper: RemoteConfigSource

    private val viewModel: MelrorixViewModel by activityViewModels()
    private lateinit var binding: FragmentWheelPickerBinding
    private val presenter by lazy { MelrorixHoursPresenter(HourOptionsRepository(fireBaseRemoteConfigHelper)) }

    override fun observeResult(): Single<Boolean> = if (viewModel.form.hoursOfService == null) {
        Single.error(PMException(-1, "Please select hours of service to proceed!"))
    } else {
        Single.just(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.publish(CustomEvent(EventName.EVENT_MELRORIX_PRICE, Bundle().apply {
            viewModel.form.quotationId?.let { putString("quotation_id", it) }
        }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWheelPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.labelText.text = "Your price per hour:"
        // The quote's price at the address step is the price of one hour.
        viewModel.form.price?.let {
            binding.valueText.visibility = View.VISIBLE
            binding.valueText.text = formatDollars(it) + " / hour"
        }
        binding.unitText.visibility = View.VISIBLE
        binding.unitText.text = "How many hours of service would you like?"
        presenter.attachView(this)
        presenter.loadHours()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showAddresses(addresses: List<WheelItem>) {
        // A previous choice is kept; otherwise the first hour offered is chosen.
        val chosen = addresses.indexOfFirst { it.text == viewModel.form.hoursOfService?.text }.takeIf { it >= 0 } ?: 0
        viewModel.form.hoursOfService = addresses.getOrNull(chosen)
        binding.wheel.setAllItemsVisible(true)
        binding.wheel.viewAdapter = TypefaceSpinnerAdapter(requireContext(), addresses)
        binding.wheel.setCurrentItem(chosen, false)
        binding.wheel.addChangingListener(this)
    }

    override fun onChanged(wheel: AbstractWheel?, oldValue: Int, newValue: Int) {
        viewModel.form.hoursOfService = (binding.wheel.viewAdapter as? TypefaceSpinnerAdapter)?.items?.getOrNull(newValue)
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /** The presenter's last word, loaded or not: the progress it opened closes. */
    override fun showEmptyState() {
        binding.progressBar.visibility = View.GONE
        hideProgress()
    }
}
