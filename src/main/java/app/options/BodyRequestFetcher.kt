/*
 * Supplies wheel items by fetching a job schedule for the given body through
 * JobScheduleRepository. The repository is looked up from the application's Hilt singleton
 * component through an entry point rather than being injected. Fetching runs on the io scheduler
 * and results are delivered on the main thread.
 */
package app.options

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.jobs2.JobScheduleRepository
import app.jobs2.JobScheduleRepository.JobScheduleBody
import wheel.WheelItem
import wheel.WheelItemSource

class BodyRequestFetcher(private val body: JobScheduleBody) : WheelItemSource {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ServiceEntryPoint {
        fun jobScheduleRepository(): JobScheduleRepository
    }

    override fun loadItems(app: Context): Observable<List<WheelItem>> {
        return EntryPointAccessors.fromApplication(app, ServiceEntryPoint::class.java)
            .jobScheduleRepository()
            .fetchJobSchedule(body)
            .map { it.toWheelItem() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * Turns each string into a WheelItem with that text, in the same order, so one schedule string
     * gives one wheel row.
     */
    private fun ArrayList<String>.toWheelItem() = map { WheelItem(text = it) }
}
