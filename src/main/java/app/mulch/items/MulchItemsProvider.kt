package app.mulch.items

import android.content.Context
import app.booking4.BookingViewModel
import funnel.FunnelOptionDataSource
import eu.davidea.flexibleadapter.items.IFlexible
import app.mulch.MulchAreaAddItem
import app.mulch.MulchAreaAdd
import app.mulch.MulchAreaItem
import io.reactivex.Observable

/**
 * Supplies the mulch area list: one leading "add" entry followed by the current cart entries.
 */
class MulchItemsProvider(private val mulchData: BookingViewModel) : FunnelOptionDataSource {

    private fun buildItems(): List<IFlexible<*>> {
        val mulchAreaItems = mulchData.getCartItems().map(::MulchAreaItem)

        // The add entry is always first, then one MulchAreaItem per cart item in cart order; an
        // empty cart still yields the add entry.
        return mutableListOf<IFlexible<*>>(MulchAreaAddItem(MulchAreaAdd("Add landscaped bed")))
            .apply { addAll(mulchAreaItems) }
    }

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>>  {
        // buildItems() is evaluated as an argument before Observable.just runs, so the list reflects the
        // cart at call time.
        return Observable.just(buildItems())
    }
}
