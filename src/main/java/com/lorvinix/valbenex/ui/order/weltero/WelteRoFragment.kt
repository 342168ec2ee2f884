/*
 * Collects notes and photos for an order draft, using a view model scoped to the activity so its
 * state outlives this view. On view creation it logs an analytics event and binds the view model.
 * It wires the add-photo and next buttons, and appends each photo path returned under the
 * "contentFilePath" fragment result. It then loads the photo limit, sets titles from the quote's
 * job type, switches the next button between progress styling and its label as loading changes,
 * and shows the quote's step on the progress bar.
 */
package com.lorvinix.valbenex.ui.order.weltero

import eu.davidea.flexibleadapter.FlexibleAdapter
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.weltero.WelteRoBaseFragment
import com.lorvinix.valbenex.ui.order.OrderViewModel
import app.binding2.FragmentWelteRoBinding
import app.bindingadapters.navigateSafe
import app.bindingadapters.setButtonText
import app.bindingadapters.showProgressColors
import gallery.ImageItemAdapter
import app.home.items.ImageItem
import javax.inject.Inject
import com.valbenex.app.R
import app.analytics5.AnalyticsProviders
import app.analytics5.OrderEvents
import snackbar.showSnackbar

class WelteRoFragment(@LayoutRes private val layoutResId: Int = R.layout.fragment_notes_photos) :
    WelteRoBaseFragment<WelteRoViewModel, FragmentWelteRoBinding>(),
    FlexibleAdapter.OnItemClickListener {

    override val viewModel: WelteRoViewModel by activityViewModels()

    @Inject
    lateinit var analytics : AnalyticsProviders

    private val orderViewModel: OrderViewModel by activityViewModels()

    override val layoutId: Int get() = layoutResId

    override fun onItemClick(view: View, position: Int): Boolean {
        return true
    }

    private val adapter: ImageItemAdapter<ImageItem> by lazy {
        ImageItemAdapter<ImageItem>(null, true).apply {
            this.lifecycleOwner = this@WelteRoFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
      // Any exception while building or sending the event is swallowed, including a null jobQuote
      // hitting the !! operators, so the rest of setup still runs.
      try {
          analytics.track(
              OrderEvents.notesEvent(
                  orderViewModel.jobQuote!!.jobType,
                  orderViewModel.jobQuote!!.requireAddressString()
              )
          )
      } catch (e: Exception) {
      }


          binding.viewModel = viewModel

          binding.buttonAddPhoto.setOnClickListener {
              // The limit is checked at click time against the current maxPhotoCount; with a limit
              // of 2 and two photos already added, the snackbar naming the count appears instead
              // of the chooser.
              if (viewModel.canAddPhoto()) {
                  findNavController().navigateSafe(
                      OrderWelteRoDirections
                          .toPhotoChooser()
                          .actionId
                  )
              } else {
                  val dangerMessage = getString(R.string.notes_and_pictures_error_photo_count, viewModel.maxPhotoCount)
                  view?.showSnackbar(dangerMessage)
              }
          }
          // Next needs a non-null jobQuote; the view model copies notes and photo paths into it
          // before saving.
          binding.buttonNext.setOnClickListener { viewModel.handleOnNextButtonClicked(orderViewModel.jobQuote!!) }
          // Registering with viewLifecycleOwner removes the listener when the view is destroyed; a
          // result bundle without the string is ignored.
          parentFragmentManager.setFragmentResultListener(
              "contentFilePath",
              viewLifecycleOwner
          ) { _, bundle ->
              bundle.getString("contentFilePath")?.let {
                  viewModel.addPhoto(it)

              }

          }
          binding.photosRecyclerView.layoutManager =
              LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
          binding.photosRecyclerView.adapter = adapter

          // Starts an asynchronous collector, so maxPhotoCount can change after this call.
          viewModel.loadMaxImageCount()
          orderViewModel.jobQuote?.let { viewModel.updateTitlesForJobType(it.jobType) }

          viewModel.loading.observe(viewLifecycleOwner) {

              if (it) {
                  binding.buttonNext.showProgressColors()
              } else {
                  binding.buttonNext.setButtonText(R.string.next)

              }
          }

          // The bar's maximum comes from durationDays and its progress from step, so a quote at
          // step 2 with durationDays 4 shows half filled.
          orderViewModel.jobQuote?.let {
              binding.progressBar.max = it.durationDays

              binding.progressBar.progress = it.step
          }
    }
}
