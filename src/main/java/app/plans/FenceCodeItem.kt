/*
 * Shows a FenceCodeData as an editable list row and writes the user's edits back into that data.
 * On each bind the holder sets the title and text, then attaches a fresh TextWatcher that stores
 * every change in fenceCode and passes the new value to onFenceCodeChanged. Because equals and
 * hashCode use the mutable data class, typing changes the item's hash code.
 */
package app.plans

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FenceCodeBinding
import com.valbenex.app.R

class FenceCodeItem(
    private val fenceCodeData: FenceCodeData,
    private val onFenceCodeChanged: (String?) -> Unit
) : eu.davidea.flexibleadapter.items.AbstractFlexibleItem<FenceCodeItem.FenceCodeViewHolder>() {

    override fun equals(other: Any?): Boolean {
        if (other !is FenceCodeItem) return false
        return other.fenceCodeData == this.fenceCodeData
    }

    override fun hashCode(): Int {
        return fenceCodeData.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fence_code
    }

    override fun bindViewHolder(
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
        holder: FenceCodeViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.bindFenceCode(fenceCodeData, onFenceCodeChanged)
    }

    override fun createViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>,
    ): FenceCodeViewHolder {
        return FenceCodeViewHolder(view, adapter)
    }


    class FenceCodeViewHolder(
        view: View,
        adapter: eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<RecyclerView.ViewHolder>>

    ) : eu.davidea.viewholders.FlexibleViewHolder(view, adapter) {
        private val binding = FenceCodeBinding.bind(view)
        /**
         * Kept so the next bind can detach it, which leaves at most one watcher on the input at a
         * time.
         */
        private var fenceCodeWatcher: TextWatcher? = null

        fun bindFenceCode(fenceCodeData: FenceCodeData, onFenceCodeChanged: (String?) -> Unit) {
            binding.titleText.text = fenceCodeData.title

            // The old watcher must come off before setText. When a holder is reused for another
            // row, the old watcher would otherwise write this row's text into the old row's data
            // and fire the old callback.
            fenceCodeWatcher?.let { binding.fenceCodeInput.removeTextChangedListener(it) }
            // The text is set before the new watcher is added, so loading the saved code does not
            // invoke the callback.
            binding.fenceCodeInput.setText(fenceCodeData.fenceCode)
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                   fenceCodeData.fenceCode = s?.toString()

                    onFenceCodeChanged(fenceCodeData.fenceCode)
                }
            }
            fenceCodeWatcher = watcher
            binding.fenceCodeInput.addTextChangedListener(watcher)

        }
    }
}
