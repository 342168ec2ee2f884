/*
 * Supplies the add-on choices for one quote and reports which of them start selected. getOptions
 * loads the add-ons from the API for quoteId. getSelectedIds then turns addonIds into positions
 * within the list that getOptions emitted.
 */
package app.pricing

import android.content.Context
import app.planlist.AddOnPlanData
import app.planlist.AddOnPlanItem
import dagger.hilt.android.EntryPointAccessors
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import funnel.FunnelOptionDataSource
import app.generated.DrawableIds

/**
 * Add-on options for a quote, with the given add-on ids preselected.
 */
class AddonSelection(
    private val quoteId: String,
    private val addonIds: List<Number?>?
) : FunnelOptionDataSource{
    /**
     * The API is looked up through the Hilt entry point on every call. Each result becomes an
     * add-on item with the same icon, and a missing name becomes an empty string.
     */
    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        return EntryPointAccessors
            .fromApplication(app, ElmowPlanSource.ElmowEntryPoint::class.java)
            .elmowApi()
            .getAddons(quoteId)
            .map { results ->

                results.map {
                    AddOnPlanItem(
                        AddOnPlanData(
                            it.price,
                            id = it.id,
                            it.name ?: "",
                            DrawableIds.addonIcon,
                            it.description
                        )
                    )
                }
            }
    }

    /**
     * Returns list positions, not ids. For each entry of addonIds, in order, it adds the index of
     * the first add-on item whose id is equal once both sides go through toInt, so a stored 7.0
     * matches item id 7. For example, addonIds [7.0, 9] over items with ids [9, 7] gives [1, 0].
     * Ids with no match are skipped, and a null addonIds or null options gives an empty list.
     */
    override fun getSelectedIds(options: List<IFlexible<*>>?): List<Int> {
        val positions = ArrayList<Int>()
        addonIds?.forEach { id ->
            val i = options?.indexOfFirst { (it as? AddOnPlanItem)?.planData?.id?.toInt() == id?.toInt() }
            if (i != null && i != -1) positions.add(i)
        }
        return positions;

    }

}
