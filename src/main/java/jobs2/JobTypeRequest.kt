/*
 * Supplies wheel items for one job type. It fetches that type's schedule through a Hilt entry
 * point and wraps each returned value in a WheelItem.
 */
package jobs2

import android.content.Context
import app.jobs2.ScheduleRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.reactivex.Observable
import wheel.WheelItem
import wheel.WheelItemSource

class JobTypeRequest(private val jobType: String) : WheelItemSource {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface JobsEntryPoint {
        val jobsRepository: ScheduleRepository
    }

    /**
     * The fetch runs on the IO scheduler and results arrive on the Android main thread, so
     * subscribers can update views directly.
     */
    override fun loadItems(app: Context): Observable<List<WheelItem>> =
        EntryPointAccessors
            .fromApplication(app, JobsEntryPoint::class.java)
            .jobsRepository
            .fetchSchedule(jobType)
            .map { nextPlowDates -> nextPlowDates.map { WheelItem(it) } }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

}
