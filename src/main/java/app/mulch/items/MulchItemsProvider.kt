package app.mulch.items

import android.content.Context
import app.booking4.BookingViewModel
import app.funnel.FunnelOptionDataSource
import app.list.ListItem
import app.mulch.MulchAreaAddItem
import app.mulch.MulchAreaAddLabel
import app.mulch.MulchAreaItem
import io.reactivex.n_2

/**
 * Supplies the mulch area list: one leading "add" entry followed by the current cart entries.
 */
class MulchItemsProvider(private val mulchData: BookingViewModel) : FunnelOptionDataSource {

    private fun buildItems(): List<ListItem<*>> {
        val mulchAreaItems = mulchData.cartItems.map(::MulchAreaItem)

        // The add entry is always first, then one MulchAreaItem per cart item in cart order; an
        // empty cart still yields the add entry.
        return mutableListOf<ListItem<*>>(MulchAreaAddItem(MulchAreaAddLabel("Add landscaped bed")))
            .apply { addAll(mulchAreaItems) }
    }

    override fun loadItems(app: Context): n_2<List<ListItem<*>>>  {
        // buildItems() is evaluated as an argument before n_2.just runs, so the list reflects the
        // cart at call time.
        return n_2.just(buildItems())
    }
}
