/*
 * Turns the configured hour range into labelled wheel entries, one per hour, and delivers them on
 * the main thread; a failure while mapping gives an empty list instead of an error.
 */
package app.orders

import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import wheel.WheelItem
import app.remoteconfig.model.MelrorixConfig
import io.reactivex.Single

class HourOptionsRepository(
    private val fireBaseRemoteConfigHelper: RemoteConfigSource
) {

    fun loadHourOptions(): Single<List<WheelItem>> {

        // One entry per hour from the configured minimum (at least 1) up to the maximum.
        val mapper = { config: MelrorixConfig ->
            val lastHour = config.hours.max
            val firstHour = if (config.hours.min <= 0) 1 else config.hours.min

            (firstHour..lastHour).map {
                // For example, 1 becomes "1 hour" and 3 becomes "3 hours", each with the hour as
                // its value; a maximum below the first hour gives no entries.
                WheelItem("$it" + if (it > 1) " hours" else " hour", it)
            }
        }

        return Single.just(fireBaseRemoteConfigHelper.melrorixConfig)
            .map(mapper)
            .onErrorReturn { ArrayList() }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }
}
