/*
 * A quote step collects an address, photos and a text field into the host's QuoteRequest through
 * AddressSelectPresenter. The host must implement AddonsScreen. Otherwise listener stays null and
 * the typed text is stored nowhere. Address picking opens ManageAddressActivity in picking mode,
 * and its result goes back to the presenter. The presenter then calls setSelected, showToast or
 * setItems. The presenter is attached in onViewCreated, onResume and onActivityResult, and
 * detached in onStop.
 */
package com.valbenex.app.landscaping.common.customquote.view

import screen.AddonsScreen
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvinix.valbenex.ui.manageaddress.ManageAddressActivity
import com.valbenex.app.R
import com.valbenex.app.uploadimages.view.UploadImagesFragment
import app.binding2.SearchHeaderBinding
import javax.inject.Inject
import app.navigation.SelectionView
import app.customquote.presenter.AddressSelectPresenter

class ProjectDetailsFragment : BaseFragment(), SelectionView {

    @Inject
    lateinit var presenter: AddressSelectPresenter

    /**
     * Only onAttach assigns this, and only when the context implements AddonsScreen.
     */
    var listener: AddonsScreen? = null
        private set

    private lateinit var binding: SearchHeaderBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AddonsScreen) listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchHeaderBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        // The request passed here is null when the host is not an AddonsScreen.
        presenter.bind(listener?.quoteRequest, arguments)
        binding.toolbarInclude.root.setOnClickListener { onAddDetailsClick(it) }
        ((childFragmentManager.findFragmentById(R.id.uploadImages)) as UploadImagesFragment).apply {
            imagesListener = {
                this@ProjectDetailsFragment.presenter.onPhotosChanged(it)
            }
            setActionText("+ Add Photos")
        }

        binding.searchInput.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Every edit, including the text that setSelected puts in this same input,
                        // is written to quoteRequest.phone.
                        listener?.quoteRequest?.phone = s?.toString()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
    }

    private fun onAddDetailsClick(view: View?) {
        presenter.refreshAddressId()
    }

    override fun setItems(arrayListOf: List<String>) {
        ((childFragmentManager.findFragmentById(R.id.uploadImages)) as UploadImagesFragment).selectImages(arrayListOf)
    }

    override fun select(requestCode: String?) {
        val newIntent = Intent(activity, ManageAddressActivity::class.java)
        newIntent.putExtra("ispickingmode", true)
        // The picker is started with request code 1001, and onActivityResult forwards every code
        // to the presenter.
        startActivityForResult(newIntent, 1001)
    }

    override fun setSelected(address: String?) {
        binding.searchInput.setText(address)
    }

    override fun showToast(message: String?) {
        // This view's message is written into the toolbar's addressText field.
        binding.toolbarInclude.addressText.setText(message)
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // onStop detached the presenter while the picker was in front, and onActivityResult runs
        // before onResume. The presenter therefore has to be attached again here before it handles
        // the result.
        presenter.attach(this)
        presenter.onActivityResult(requestCode, resultCode, data)
    }
}
