/*
 * Builds grid options from the remote config's yard cleanup debris list, copying each entry's
 * title, image URL and id. It maps the stored weight text to a position.
 */
package app.pricing

import android.content.Context
import app.funnel.model2.StyledText
import app.mulch.options.GridOptionItem
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import funnel.FunnelOptionDataSource
import optioncontent.OptionContentDetail

class WeightOptions(private val weight: String?,
                    private val fireBaseRemoteConfig: RemoteConfigSource
) : FunnelOptionDataSource {

    override fun getOptions(app: Context): Observable<List<IFlexible<*>>> {
        return Observable.just(fireBaseRemoteConfig.yardCleanupDebrisOptions.options
            .map {
                GridOptionItem(OptionContentDetail(
                    title = StyledText(it.title),
                    imageUrl = it.imageUrl,
                    id = it.id
                ))
            })
    }

    override fun getSelectedIds(options: List<IFlexible<*>>?): List<Int>? {
       // The positions are fixed and ignore options, so they point at whichever entries the remote
       // config lists first and second. Matching is case-sensitive, and any other value, including
       // null, selects nothing.
       return when (weight) {
           "light" -> listOf(0)
           "heavy" -> listOf(1)
           else -> null
       }
    }

}
