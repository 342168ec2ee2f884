/*
 * Loads one address's lawn sizes as wheel items. The class is built directly with an address id,
 * so it reaches the service through a Hilt entry point on the singleton component and then maps
 * the fetched responses through LawnSizeMapper.
 */
package melrorix

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.reactivex.Observable
import wheel.WheelItem
import wheel.WheelItemSource

class LawnSizeRepository(val addressId: String) : WheelItemSource {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LawnSizeEntryPoint {
        fun getLawnSizeService(): LawnSizeService
    }

    override fun loadItems(app: Context): Observable<List<WheelItem>> {
        val entryPoint = EntryPointAccessors.fromApplication(app, LawnSizeEntryPoint::class.java)

        return entryPoint.getLawnSizeService().fetchLawnSizes(addressId)
            .map { LawnSizeMapper(it) }
    }
}
