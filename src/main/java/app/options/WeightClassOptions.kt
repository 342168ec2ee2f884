package app.options

import android.content.Context
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Single
import funnel.FunnelOptionDataSource
import app.mulch.options.GridOptionItem
import app.funnel.model2.StyledText
import optioncontent.OptionContentDetail

class WeightClassOptions(private val weightClass: String?, private val fireBaseRemoteConfig: RemoteConfigSource) : FunnelOptionDataSource {

    /**
     * Options come from remote config; a null item list gives a null result, not an empty one.
     */
    override fun load(app: Context): Single<List<IFlexible<*>>?> =
            Single.just(
                    fireBaseRemoteConfig.yardCleanupDebrisOptions.items
                            ?.map {
                                GridOptionItem(OptionContentDetail(
                                        content = StyledText(text = it.text),
                                        value = it.value,
                                        icon = it.drawable))
                            }
            )

    /**
     * Indices are fixed: light is taken as the first remote item, heavy as the second. Any other
     * value preselects nothing.
     */
    override fun selectedIndices(list: List<IFlexible<*>>?) = when (weightClass) {
        "light" -> listOf(0)
        "heavy" -> listOf(1)
        else -> null
    }
}
