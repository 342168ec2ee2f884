/*
 * Holds the state that an order list fragment binds to: the draft the fragment copies in before
 * loading, the list items, the selected positions without header rows, and the button state;
 * subclasses supply loading and confirmation.
 */
package app.order.ui

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.order.draft.OrderDraft
import com.valbenex.common.base.BaseViewModel
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

abstract class AbstractOrderViewModel : BaseViewModel() {

    lateinit var jobQuote : OrderDraft
    val items = ObservableArrayList<AbstractFlexibleItem<*>>()
    val selectedPositionsLive = MutableLiveData<List<Int>>()
    val buttonEnabledLive = MutableLiveData<Boolean>()

    abstract fun loadData()
    abstract fun onSelectionConfirmed(selectedPositions: List<Int>)
    open fun onItemSelected(position: Int) {}
}
