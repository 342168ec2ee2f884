/*
 * Shows an editable fence code row in a flexible-adapter list and pushes each edit back into the
 * shared FenceCodeData and to a caller callback. Binding sets the title, detaches the previous
 * text watcher, fills the input and then attaches a fresh watcher tied to the current data. As a
 * result, typing updates only the row that is currently bound.
 */
package app.planlist

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FenceCodeBinding
import app.generated.MixedIds

class FenceCodeItem(private val fenceCodeData: FenceCodeData,
                    private val onFenceCodeChanged: (String?) -> Unit) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<FenceCodeItem.FenceCodeViewHolder>() {

    /**
     * Equality and hash follow the data class, including the mutable fenceCode, so both change as
     * the user types.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? FenceCodeItem)?.fenceCodeData == fenceCodeData
    }

    override fun hashCode(): Int {
        return this.fenceCodeData.hashCode()
    }

    override fun getLayoutRes() = MixedIds.itemFenceCode

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: FenceCodeViewHolder?,
        position: Int,
        payloads: List<Any>?
    ) {
        holder?.bindFenceCode(fenceCodeData, onFenceCodeChanged)
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>
    ) = FenceCodeViewHolder(view, adapter)

    class FenceCodeViewHolder(view: View, adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>) :
        eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {

        private var binding = FenceCodeBinding.bind(view)

        private var textWatcher: TextWatcher? = null

        fun bindFenceCode(
            fenceCodeData: FenceCodeData,
            onFenceCodeChanged: (String?) -> Unit
        ) {
            this.binding.titleText.text = fenceCodeData.title

            // Removed first so that setText on a recycled holder does not fire the old watcher and
            // write this row's text into the previous row's data.
            textWatcher?.let { binding.fenceCodeInput.removeTextChangedListener(it) }
            // Filled before the new watcher is attached, so loading the stored code does not
            // invoke onFenceCodeChanged.
            binding.fenceCodeInput.setText(fenceCodeData.fenceCode)
            val watcher = FenceCodeTextWatcher(fenceCodeData, onFenceCodeChanged)
            textWatcher = watcher
            binding.fenceCodeInput.addTextChangedListener(watcher)
        }

        private class FenceCodeTextWatcher(private val fenceCodeData: FenceCodeData,
                                           private val onFenceCodeChanged: (String?) -> Unit) : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable stores null; otherwise the full current text is stored, and the
                // callback then receives that same value.
                fenceCodeData.fenceCode = s?.toString()
                onFenceCodeChanged(fenceCodeData.fenceCode)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
    }
}
