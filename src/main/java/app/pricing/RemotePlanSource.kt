/*
 * Fetches schedule strings for the given request body and wraps each one as a WheelItem.
 */
package app.pricing

import android.content.Context
import app.jobs2.JobScheduleRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.reactivex.Observable
import wheel.WheelItem
import wheel.WheelItemSource

class RemotePlanSource(
    private val body: JobScheduleRepository.JobScheduleBody
) : WheelItemSource {
    @EntryPoint @InstallIn(SingletonComponent::class)
    interface RemoteEntryPoint { fun bodyApi(): JobScheduleRepository }

    override fun loadItems(app: Context): Observable<List<WheelItem>> {
        val entryPoint = EntryPointAccessors.fromApplication(app, RemoteEntryPoint::class.java)

        // Subscription happens on the io scheduler and results are delivered on the Android main
        // thread, so subscribers can update views directly.
        return entryPoint.bodyApi().fetchJobSchedule(body)
            .map { arr:ArrayList<String> -> arr.map { WheelItem(it) } }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    }

}
