package funnel

import android.content.Context
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable

/**
 * Supplies the rows of one funnel options step (FunnelOptionsFragment) and tells which of the
 * loaded rows start selected.
 */
interface FunnelOptionDataSource {

    /** Loads the option rows shown in the list. */
    fun getOptions(app: Context): Observable<List<IFlexible<*>>>

    /**
     * Positions in [list] to preselect; null or empty preselects nothing. Sources without a
     * stored answer keep this default.
     */
    fun getSelectedIds(list: List<IFlexible<*>>?): List<Int>? = null
}
