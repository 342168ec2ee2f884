/*
 * Shows a selectable order list for a subclass's view model, with optional header and footer rows
 * around it. onCreate copies the draft from the activity-scoped OrderViewModel into the fragment's
 * view model. onViewCreated then wires the adapter, buttons and LiveData observers and starts
 * loading, but only when that draft exists; otherwise it shows a blocking dialog that closes the
 * activity. Adapter positions count header rows and view model positions do not, so every hand-off
 * between them adds or subtracts the header count.
 */
package app.order.ui

import eu.davidea.flexibleadapter.FlexibleAdapter
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding2.ListBindingBase
import app.bindingadapters.setButtonText
import app.bindingadapters.showProgressColors
import app.databinding.DataBindingAdapter
import app.generated.DimenIds
import app.generated.LayoutIds
import app.listitems.OrderRecyclerViewHeader
import app.listitems.OrderRecyclerViewHeaderItem
import app.listitems.ServiceDetailsFooterData
import app.listitems.ServiceDetailsFooterItem
import com.lorvinix.valbenex.ui.bannerview.BannerViewViewModel
import com.lorvinix.valbenex.ui.order.OrderViewModel
import com.valbenex.common.base.BaseFragment2
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import logging.Logger

abstract class AbstractOrderFragment<V : AbstractOrderViewModel> : BaseFragment2<V, ListBindingBase>(), FlexibleAdapter.OnItemClickListener {

    var cachedView: View? = null
    private val layoutRes = LayoutIds.fragment_order_list
    override val layoutId: Int get() = layoutRes
    val orderViewModel : OrderViewModel by activityViewModels()
    val bannerViewModel : BannerViewViewModel by activityViewModels()
    /**
     * Created on first use and kept for the fragment's lifetime, so it outlives a recreated view;
     * its item clicks reach this fragment's onItemClick.
     */
    val itemAdapter by lazy {
        DataBindingAdapter<AbstractFlexibleItem<*>>().apply {
            itemClickListener = this@AbstractOrderFragment
        }
    }

    abstract val title: String?
    abstract val subtitle: String?
    abstract val footerItem: ServiceDetailsFooterData?
    abstract val bannerLayoutRes: Int

    /**
     * Built once, on first use, and only when there is a title but no subtitle; in every other
     * case the list has no header and updateTitle adds none.
     */
    private val headerItem: OrderRecyclerViewHeaderItem? by lazy {
        if (title != null && subtitle == null) {
            OrderRecyclerViewHeaderItem(
                OrderRecyclerViewHeader(
                    title!!,
                    subtitle
                )
            )
        } else {
            null
        }
    }

    /**
     * Turns adapter positions into view model positions: with one header row, selected rows 1 and
     * 3 are confirmed as 0 and 2.
     */
    private fun onSelectButtonClicked(view: View){
        (viewModel as AbstractOrderViewModel).onSelectionConfirmed(
            itemAdapter.selectedPositions.map { it - itemAdapter.headerItems.size }
        )
    }
    /**
     * Bound to the retry button: the error is cleared before loadData runs again.
     */
    private fun onNextButtonClicked(view: View){
        (viewModel as AbstractOrderViewModel).apply {
            clearError()
            loadData()
        }
    }

    /**
     * The activity is finished with RESULT_OK before the dialog itself is dismissed.
     */
    private fun onErrorDialogDismiss(dialog: DialogInterface, which: Int){
        requireActivity().apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
        dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity's draft is null the !! throws and the exception is only logged, so the
        // view model's jobQuote stays unset; onViewCreated then shows the error dialog instead of
        // the list.
        try {
            (viewModel as AbstractOrderViewModel).jobQuote = orderViewModel.jobQuote!!
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (orderViewModel.jobQuote != null) {

            bannerViewModel.loadBanner()

            // A view held in cachedView is put into the container before the list is set up.
            cachedView?.let { (viewBinding.container as ViewGroup).addView(it) }

            viewBinding.buttonNext.setOnClickListener(this::onSelectButtonClicked)
            viewBinding.viewModel = viewModel as AbstractOrderViewModel

            itemAdapter.setLayoutRes(bannerLayoutRes)
            viewBinding.recyclerView.adapter = itemAdapter

            headerItem?.let {
                itemAdapter.addHeader(it)
            }
            footerItem?.let {
                itemAdapter.addFooter(
                    ServiceDetailsFooterItem(it)
                )
            }
            viewBinding.buttonRetry.setOnClickListener(this::onNextButtonClicked)

            (viewModel as AbstractOrderViewModel).also { vm ->
                vm.buttonEnabledLive.observe(viewLifecycleOwner, {
                    // When enabled, the button shows the progress colours; when disabled, its text
                    // becomes the disabled label.
                    if (it) {
                        viewBinding.buttonNext.showProgressColors()
                    } else {
                        viewBinding.buttonNext.setButtonText(DimenIds.next_button_disabled)
                    }
                })
                // Each new selection replaces the old one. With one header row, positions 0 and 2
                // select adapter rows 1 and 3, and selecting stops at the first row the adapter
                // refuses.
                vm.selectedPositionsLive.observe(viewLifecycleOwner, { selected ->
                    itemAdapter.clearSelection()
                    val headerItemsSize = itemAdapter.headerItems.size
                    Logger.debug("item initial Selection: $headerItemsSize")
                    selected?.let { positions ->
                        if (positions.isNotEmpty()) {
                            for (position in positions) {
                                if (!itemAdapter.select(position + headerItemsSize)) break
                            }
                        }
                    }
                })
                vm.loadData()
            }

            // The indicator's range is the draft's durationDays and its position is the draft's
            // step, so step 2 with 5 days shows two of five.
            viewBinding.loadingIndicator.max = orderViewModel.jobQuote!!.durationDays

            viewBinding.loadingIndicator.progress = orderViewModel.jobQuote!!.step
        } else {
            DialogBuilder(requireContext())
                .setTitle("Error occurred")
                .setMessage("Something went wrong, please try again.")
                .setCancelable(false)
                .setPositiveButton("Go to dashboard", this::onErrorDialogDismiss)
                .create().show()
        }
    }

    fun updateTitle(newTitle: String, s: String?) {
        // The header rows are replaced by the new one only when an initial header was built; the
        // list and its footer stay. headerItem itself never changes.
        headerItem?.let {
                itemAdapter.removeAllScrollableHeaders()
        }

        val header = OrderRecyclerViewHeaderItem(
            OrderRecyclerViewHeader(newTitle, s)
        )
        headerItem?.let {
            itemAdapter.addHeader(header)
        }
    }

    override fun onItemClick(view: View, position: Int): Boolean {

        // Header rows are ignored.
        val headerItemsSize = itemAdapter.headerItems.size
        // A click on a header row returns false, so it is not treated as handled and changes no
        // selection.
        if (position < headerItemsSize) return false

        Logger.debug("item click: $headerItemsSize")
        (viewModel as AbstractOrderViewModel).onItemSelected(position - headerItemsSize)
        // The view model gets the position without header rows, while the adapter toggles the raw
        // position: with one header, a click at 3 sends 2 and toggles 3.
        itemAdapter.toggleSelection(position)
        return true
    }
}
