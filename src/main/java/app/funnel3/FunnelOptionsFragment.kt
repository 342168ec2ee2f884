/*
 * Shows funnel plan options in a RecyclerView backed by a FlexibleAdapter, lets the user select
 * them and reports the selection to callers. The presenter is attached in onViewCreated and asked
 * to load from the UI model's data source. It answers through the PlanSelectionView methods:
 * showPlans fills the adapter, showSelectedIds restores selections, and other methods toggle the
 * progress bar. Clicks go through onItemClick to updateSelection, which changes the selection,
 * invokes onOptionsChanged and recomputes the footer order total.
 */
package app.funnel3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.valbenex.app.webview.view.WebViewActivity
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import app.binding2.ProgressListBinding
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.ServiceDetailsText
import app.funnel2.FunnelOptionsPresenter
import addressupdate.AddressUpdateUseCase
import app.media2.PriceFormatter
import app.media2.TextFormatter
import app.options.PlanListProvider
import app.plans.AddOnPlanItem
import app.pricing.ElmowPlanSource
import planning.PlanSelectionView
import quoteitems.ElmowItemBuilder
import app.generated.StyleIds
import javax.inject.Inject

open class FunnelOptionsFragment : BaseFunnelFragment(), PlanSelectionView, FlexibleAdapter.OnItemClickListener {
    companion object {
        fun newInstance() = FunnelOptionsFragment()

    }

    @Inject
    lateinit var presenter: FunnelOptionsPresenter

    @Inject
    lateinit var updateAddress: AddressUpdateUseCase

    /**
     * Must be assigned before onViewCreated runs, because it supplies the layout, the selection
     * mode, the texts, the data source and whether an order total is shown.
     */
    lateinit var funnelOptionsUIModel: FunnelOptionsUIModel
    /**
     * Receives all currently selected items and their adapter positions after each click-driven
     * selection change.
     */
    var onOptionsChanged: ((List<IFlexible<*>?>?, List<Int>?) -> Unit)? = null
    /**
     * Called on every click with the item and the state it is about to take, which is the inverse
     * of its current selection.
     */
    var onItemToggled: ((IFlexible<*>?, Boolean) -> Unit)? = null
    /**
     * When set, clicks leave the selection alone and onItemClick returns this filter's result
     * instead.
     */
    var itemFilter: ((IFlexible<*>?) -> Boolean)? = null

    private lateinit var binding: ProgressListBinding
    /**
     * A value of -1 means no position is chosen. It is only updated in single selection mode, so
     * in other modes it stays -1 and every click reaches updateSelection.
     */
    private var selectedIndex = -1

    private fun updateSelection(index: Int) {
        val adapter = binding.recyclerView.adapter as? FlexibleAdapter<*>
        // 1 = single selection mode
        if (funnelOptionsUIModel.selectionMode == 1) {
            val prevIndex = selectedIndex
            selectedIndex = index

            adapter?.toggleSelection(index)
            adapter?.notifyItemChanged(prevIndex)
            adapter?.notifyItemChanged(index)
        } else {
            adapter?.toggleSelection(index)
            adapter?.notifyItemChanged(index)
        }

        // Positions are mapped back to items so that the callback and the total cover the whole
        // selection, not just the clicked row.
        val items = adapter?.selectedPositions?.map { adapter.getItem(it) }
        onOptionsChanged?.invoke(items, adapter?.selectedPositions)

        updateOrderTotal(items)
    }

    private fun updateOrderTotal(items: List<IFlexible<*>?>?) {
        if (funnelOptionsUIModel.orderTotalRequired) {
            binding.footerText.visibility = View.VISIBLE

            // Only selectable AddOnPlanItem entries add their price, and other items count as 0.
            // For example, selected add-ons at 4.99 and 10 give 14.99.
            val orderTotal = items
                ?.filterNotNull()
                ?.filter { it.isSelectable }
                ?.fold(0.0) { acc, i ->
                    val addon = i as? AddOnPlanItem

                    acc + (addon?.planData?.price?.toDouble() ?: 0.0)
                }

            // A zero sum, for example when no add-ons are selected, blanks the footer instead of
            // showing a zero total.
            if (orderTotal == 0.0) {
                binding.footerText.text = ""
            } else {
                binding.footerText.text = "Order Total $%s".format(orderTotal?.let { PriceFormatter.format(it) })
            }

        } else {
            binding.footerText.visibility = View.GONE
        }
    }

    override fun showPlans(list: List<IFlexible<*>>) {
        @Suppress("UNCHECKED_CAST")
        val adapter = binding.recyclerView.adapter as? FlexibleAdapter<IFlexible<*>>
        adapter?.updateDataSet(list)
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showSelectedIds(ids: List<Int>?) {
        val adapter = binding.recyclerView.adapter as? FlexibleAdapter<*>

        // The selection is rebuilt from scratch, so positions missing from ids end up unselected.
        adapter?.clearSelection()

        // 1 = single selection mode
        if (funnelOptionsUIModel.selectionMode == 1) {
            // An existing choice wins over the incoming list. With no choice made, ids [2, 5] set
            // selectedIndex to 2.
            selectedIndex = if (selectedIndex == -1) {
                ids?.firstOrNull() ?: -1
            } else {
                selectedIndex
            }
        }

        // The ids are treated as adapter positions, both for selecting and for looking up the
        // items used in the total.
        ids?.forEach { index -> adapter?.addSelection(index) }

        val items = ids?.map { adapter?.getItem(it) }
        updateOrderTotal(items)
    }

    override fun showRetry() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun reloadOptions() {
        presenter.loadFunnelOptions(funnelOptionsUIModel.dataSource)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = ProgressListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The attach call comes before the load below so the presenter's view callbacks have a
        // target, and onDestroyView detaches it.
        presenter.attach(this)

        // A layout manager from the model takes priority; otherwise a grid with the model's span
        // count is used.
        binding.recyclerView.layoutManager = funnelOptionsUIModel.layoutManager
            ?: GridLayoutManager(requireContext(), funnelOptionsUIModel.spanCount)

        // The adapter starts empty, and showPlans replaces its data set once the presenter has
        // loaded.
        binding.recyclerView.adapter = FlexibleAdapter<IFlexible<*>>(emptyList()).apply {
            addListener(this@FunnelOptionsFragment)
            mode = funnelOptionsUIModel.selectionMode
        }
        binding.recyclerView.isNestedScrollingEnabled = false

        funnelOptionsUIModel.serviceDetailsText?.let { serviceDetails ->
            binding.actionButton.visibility = View.VISIBLE
            val dataSource = funnelOptionsUIModel.dataSource
            // These three source types get the link style with the model's text applied directly,
            // while any other source only gets formatted text.
            if (dataSource is PlanListProvider || dataSource is ElmowItemBuilder || dataSource is ElmowPlanSource) {
                binding.actionButton.setTextAppearance(requireContext(), StyleIds.linkStyle)
                binding.actionButton.isAllCaps = false
                binding.actionButton.isEnabled = true
                serviceDetails.serviceText.applyTo(binding.actionButton)
            } else {
                binding.actionButton.text = TextFormatter.format(serviceDetails.serviceText.text)
            }

            binding.actionButton.setOnClickListener { onServiceDetailsClick(serviceDetails) }
        }

        funnelOptionsUIModel.title.applyTo(binding.messageText)
        funnelOptionsUIModel.subTitle?.let {
            binding.emptyText.visibility = View.VISIBLE
            it.applyTo(binding.emptyText)
        }

        presenter.loadFunnelOptions(funnelOptionsUIModel.dataSource)
    }

    override fun onItemClick(view: View, idx: Int): Boolean {
        val position = idx
        val adapter = binding.recyclerView.adapter as? FlexibleAdapter<*>
        val item = adapter?.getItem(position)
        val isSelected = (binding.recyclerView.adapter as? FlexibleAdapter<*>)?.isSelected(position) ?: false
        this.onItemToggled?.invoke(item, !isSelected)

        return if (itemFilter == null) {
            // Clicking the position already held in selectedIndex returns true without changing
            // the selection, so a single choice is not cleared by clicking it again.
            if (position != selectedIndex) {
                updateSelection(position)
                true
            } else {
                true
            }
        } else {
            itemFilter!!.invoke(item)
        }
    }

    private fun onServiceDetailsClick(serviceDetails: ServiceDetailsText) {
        // Opens the details page unless the check reports it as handled
        if (serviceDetails.enabledCheck?.invoke() != true) {
            // Nothing opens if the fragment is no longer attached to an activity.
            this.activity?.let {
                WebViewActivity.start(it, serviceDetails.linkToWeb)
            }
        }
    }
}
