/*
 * Shows an address card whose title follows the address held in an activity-scoped view model, and
 * hands clicks and activity results to the presenter. The presenter is attached in onViewCreated
 * and detached in onDestroy. showAddress writes into the shared view model, and the LiveData
 * observer set up in onViewCreated copies it into the title text.
 */
package address

import address.presentation.ManageAddressPresenter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.address.AddressView
import app.binding2.CouponItemBinding
import app.funnel.model2.ServiceDetailsText
import app.media2.TextFormatter
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.lorvinix.valbenex.ui.manageaddress.ManageAddressActivity
import com.valbenex.app.webview.view.WebViewActivity
import javax.inject.Inject

open class AddressPickerFragment : ServiceHiltFragment(), AddressView {
    var selectedAddress: ServiceDetailsText? = null
    @Inject lateinit var presenter: ManageAddressPresenter
    // Shared with the host activity so the picked address survives this fragment
    private val pickerViewModel: AddressViewModel2 by activityViewModels()
    protected val addressViewModel: AddressViewModel2
        get() = pickerViewModel
    var title: String? = null

    /**
     * Builds arguments for this fragment; the "title" key is read back in onViewCreated into the
     * subtitle.
     */
    fun createArguments(title: String): Bundle {
        val bundle = Bundle()
        bundle.putString("title", title)
        return bundle
    }

    /**
     * Opens ManageAddressActivity in picking mode without reading isLoading; its result comes back
     * under request code 1001 through onActivityResult, which passes it to the presenter.
     */
    override fun showLoading(isLoading: Boolean) {
        activity?.let {
            val intent = Intent(it, ManageAddressActivity::class.java)
            intent.putExtra(
                "ispickingmode", true
            )
            startActivityForResult(intent, 1001)
        }
    }

    override fun showAddress(response: AddressResponse?) {
        // activityViewModels needs an attached activity, so without one the address is dropped.
        if(activity != null)
        addressViewModel.setAddress(response)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    private lateinit var binding: CouponItemBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CouponItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        arguments?.let {
            binding.subtitleText.text = it.getString("title")
        }
        binding.cardView.setOnClickListener {
            presenter.onSaveClicked()
        }
        // selectedAddress is read only here, so it must be set before the view is created for the
        // button to show.
        if (selectedAddress != null){
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.text = selectedAddress?.serviceText?.text?.let { TextFormatter.toSpannable(it) }
            binding.actionButton.setOnClickListener {
                activity?.let {
                    WebViewActivity.start(
                        it,
                        selectedAddress?.linkToWeb ?: ""
                    )
                }
            }
        } else {
            binding.actionButton.visibility = View.GONE
        }
        if(activity != null) {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not stack observers.
            addressViewModel.getAddressLiveData().observe(viewLifecycleOwner) { response ->
                binding.titleText.text = response?.addressString ?: "Tap here to add address"
            }
            // Hands the current value to the presenter, null if no address was ever set.
            presenter.onAddressReceived(addressViewModel.mutableAddressLiveData.value)
        }
    }
}
