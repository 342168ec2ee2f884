/*
 * Shows a wheel picker whose items the injected ItemListPresenter loads from the model's data
 * source, and reports each selection through the two callbacks. onViewCreated attaches the
 * presenter, applies the title, the optional subtitle and the footer, then asks for items. The
 * onItemsSelected callback installs the adapter, picks a default and starts listening, after which
 * onChanged keeps funnelWheelUIModel.selectedItem in step with the wheel. funnelWheelUIModel must
 * be assigned before the view is created, and the presenter stays attached until onDestroy.
 */
package app.spinner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import antistatic.spinnerwheel.AbstractWheel
import antistatic.spinnerwheel.OnWheelChangedListener
import app.binding2.FragmentWheelPickerBinding
import app.listeners.ServiceListener
import app.media2.TextFormatter
import app.presenter.ItemListPresenter
import app.ui.spinner.TypefaceSpinnerAdapter
import melrorix.LawnSizeRepository
import javax.inject.Inject
import wheel.WheelItem

open class SpinnerFragment : SpinnerBaseFragment(), ServiceListener, OnWheelChangedListener {

    @Inject lateinit var presenter: ItemListPresenter
    lateinit var funnelWheelUIModel: SpinnerUiModel
    var onItemSelected: ((WheelItem) -> Unit)? = null
    var onValueChanged: ((Int?) -> Unit)? = null

    protected lateinit var binding: FragmentWheelPickerBinding

    companion object {
        fun newInstance(): SpinnerFragment {
            return SpinnerFragment()
        }
    }

    override fun onChanged(wheel: AbstractWheel?, oldValue: Int, newValue: Int) {
        val adapter = binding.wheel.viewAdapter as? TypefaceSpinnerAdapter
        // newValue indexes the adapter's items. If the adapter is not a TypefaceSpinnerAdapter, the
        // selection becomes null and no callback fires.
        funnelWheelUIModel.selectedItem = adapter?.items?.get(newValue)

        funnelWheelUIModel.selectedItem?.let {
            onItemSelected?.invoke(it)
        }
    }

    override fun onNext() {
        // Scrolls the wheel back to the stored selection by matching item text, with the false
        // flag passed to setCurrentItem. Nothing happens when there is no selection, no
        // TypefaceSpinnerAdapter or no match. Example: selected text B among items A, B, C gives
        // index 1.
        val currentSelected = funnelWheelUIModel.selectedItem ?: return
        val adapter = binding.wheel.viewAdapter as? TypefaceSpinnerAdapter
        val currentItem = adapter?.items?.indexOfFirst { it.text == currentSelected.text }
        if (currentItem == -1 || currentItem == null) {
            return
        }
        binding.wheel.setCurrentItem(currentItem, false)
    }

    override fun onCancel() {
        binding.progressBar.visibility = View.GONE
    }

    override fun onFinish() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onItemsSelected(it: List<WheelItem>?) {
        // Default choice: for a LawnSizeRepository source with nothing chosen yet, the first item
        // flagged selected, otherwise the first item. With items A, B (flagged), C this gives B
        // for lawn sizes and A for any other source.
        val isLawnSize = funnelWheelUIModel.dataSource is LawnSizeRepository

        // Lawn size lists preselect the item flagged as selected
        if (isLawnSize && funnelWheelUIModel.selectedItem == null) {
            funnelWheelUIModel.selectedItem = it?.firstOrNull { item -> item.selected }
        }

        // Without a context, no adapter is installed and no default is picked, yet onValueChanged
        // below still fires.
        context?.let { context ->
            if (funnelWheelUIModel.selectedItem == null) {
                funnelWheelUIModel.selectedItem = it?.firstOrNull()
            }
            funnelWheelUIModel.selectedItem?.let {
                onItemSelected?.invoke(it)
            }
            binding.wheel.setAllItemsVisible(true)
            binding.wheel.viewAdapter = TypefaceSpinnerAdapter(context, it)
            binding.wheel.addChangingListener(this)
        }
        // Reports the selected item's value parsed as an Int, or null when nothing is selected.
        onValueChanged?.let { callback ->
            callback(funnelWheelUIModel.selectedItem?.value?.toString()?.toInt())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWheelPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)

        funnelWheelUIModel.title.applyTo(binding.labelText)
        funnelWheelUIModel.subtitle?.let {
            binding.valueText.visibility = View.VISIBLE
            it.applyTo(binding.valueText)
        }
        presenter.loadItems(funnelWheelUIModel.dataSource)

        // The footer is placed into an HTML string after a bold prefix and rendered through
        // TextFormatter.fromHtml.
        if (!funnelWheelUIModel.footer.isNullOrEmpty()) {
            binding.unitText.visibility = View.VISIBLE
            binding.unitText.text = TextFormatter.fromHtml(
                "<b>Please note: </b>%s".format(funnelWheelUIModel.footer)
            )
        }
    }
}
