/*
 * Builds the wheel's items from the remote config's gutter area options, one WheelItem per option,
 * keeping each option's name and id.
 */
package app.booking7

import android.content.Context
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import io.reactivex.Observable
import wheel.WheelItem
import wheel.WheelItemSource
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class RemoteConfigFirstOptionsSource(
    private val fireBaseRemoteConfigHelper: RemoteConfigSource
) : WheelItemSource {
    
    override fun loadItems(app: Context): Observable<List<WheelItem>> {
        val options = fireBaseRemoteConfigHelper.gutterConfig
            .areas
            .map { option ->
                WheelItem(option.name, option.id).apply {
                    // An item is enabled only when isCustom is true. A null isCustom disables it.
                    enabled = option.isCustom ?: false
                }
            }
        
        // The list is already built on the caller's thread. The schedulers only control where it
        // is emitted and delivered, which is the main thread.
        return Observable.just(options)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
