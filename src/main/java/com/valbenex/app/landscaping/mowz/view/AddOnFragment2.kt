/*
 * Shows a list of add-on items along with an optional image, a title and an optional description,
 * all supplied by an injected AddonsPresenter. The fragment attaches itself to the presenter in
 * onCreateView. In onViewCreated it asks the presenter to load add-ons, passing two argument
 * strings and the SelectionViewModel scoped to the host activity. The presenter answers through
 * the AddressView callbacks, which write into the view binding. The presenter is detached in
 * onDestroy.
 */
package com.valbenex.app.landscaping.mowz.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import eu.davidea.flexibleadapter.FlexibleAdapter
import app.address2.AddonsPresenter
import app.binding2.FragmentAddOnBinding
import app.ui.AddressView
import app.media2.ImageBindingAdapters
import app.plans.GeneralAddonItem
import app.viewmodel.SelectionViewModel
import javax.inject.Inject

class AddOnFragment2 : AddOnFragment2Base(), AddressView {

  companion object {


  }

  @Inject
  lateinit var presenter: AddonsPresenter
  private lateinit var binding: FragmentAddOnBinding

  private val viewModel by activityViewModels<SelectionViewModel>()

  override fun showErrorMessage(imageUrl: String) {
    // An empty URL hides the image view, but the URL is still passed to the image binder.
    binding.imageViewAddon.visibility = if (imageUrl.isEmpty()) View.GONE else View.VISIBLE
    ImageBindingAdapters.bindImageFromUrl(binding.imageViewAddon, imageUrl)
  }

  override fun showStreet(description: String) {
    binding.textViewDescription.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
    binding.textViewDescription.text = (description)
  }

  override fun showCity(title: String) {
    binding.textViewTitle.text = (title)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    presenter.attachView(this)
    binding = FragmentAddOnBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.detachView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Either key is passed as null when the fragment has no arguments or the key is absent.
    presenter.loadAddons(arguments?.getString("quote_ID_key"), arguments?.getString("addon_key") ,viewModel)
    binding.recyclerView.isNestedScrollingEnabled = false
    // The adapter starts empty so that the cast in showAddresses finds a FlexibleAdapter to fill.
    binding.recyclerView.adapter = FlexibleAdapter(emptyList<GeneralAddonItem>())
  }

  override fun showAddresses(listOfAddOn: List<GeneralAddonItem?>) {
    // Only runs when the adapter is an FlexibleAdapter. Clearing first makes each call replace the
    // list instead of appending.
    @Suppress("UNCHECKED_CAST")
    (binding.recyclerView.adapter as? FlexibleAdapter<GeneralAddonItem>)?.run {
      clear()
      addItems(0, listOfAddOn.filterNotNull())
    }

  }


}
