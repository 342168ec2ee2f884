/*
 * Shows debris weight options read from remote config as grid items and preselects one from a
 * weight-class keyword.
 */
package app.options

import android.content.Context
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import funnel.FunnelOptionDataSource
import app.mulch.options.GridOptionItem
import app.funnel.model2.StyledText
import optioncontent.OptionContentDetail

class WeightClassOptions(private val weightClass: String?, private val fireBaseRemoteConfig: RemoteConfigSource) : FunnelOptionDataSource {

    /**
     * Options come from remote config; a null item list gives an empty list.
     */
    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> =
            Observable.just(
                    fireBaseRemoteConfig.yardCleanupDebrisOptions.items
                            ?.map {
                                // A missing text becomes an empty label, while the value and image
                                // URL pass through unchanged.
                                GridOptionItem(OptionContentDetail(
                                        styledText = StyledText(text = it.text ?: ""),
                                        value = it.value,
                                        imageUrl = it.drawable))
                            }
                            .orEmpty()
            )

    /**
     * Selection uses only the keyword and fixed positions: "light" gives index 0, "heavy" gives
     * index 1, and anything else, including null, gives null. Neither the list nor the remote
     * config order is checked.
     */
    override fun getSelectedIds(list: List<IFlexible<*>>?) = when (weightClass) {
        "light" -> listOf(0)
        "heavy" -> listOf(1)
        else -> null
    }
}
