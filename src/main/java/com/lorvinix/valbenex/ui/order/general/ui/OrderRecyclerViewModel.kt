/*
 * Abstract view model holding an observable list of adapter items and live selected ids;
 * subclasses supply loading and selection handling.
 */
package com.lorvinix.valbenex.ui.order.general.ui

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import eu.davidea.flexibleadapter.items.IFlexible
import com.valbenex.common.base.BaseViewModel
import app.order.draft.OrderDraft as JobQuote

abstract class OrderRecyclerViewModel : BaseViewModel() {

    val items: ObservableArrayList<IFlexible<*>> = ObservableArrayList()
    val selectedIds = MutableLiveData<List<Int>>()

    abstract fun load()
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var jobQuote: JobQuote

    open fun onItemSelected(position: Int) {}
    abstract fun onSelectionChanged(ids: List<Int>)

}
