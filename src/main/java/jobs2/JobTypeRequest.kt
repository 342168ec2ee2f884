package jobs2

import android.content.Context
import app.jobs2.ScheduleRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.reactivex.n_2
import wheel.WheelItem
import wheel.WheelItemSource

class JobTypeRequest(private val jobType: String) : WheelItemSource {

    /**
     * Lets this class, which Hilt does not construct, reach the singleton ScheduleRepository.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface JobsEntryPoint {
        val jobsRepository: ScheduleRepository
    }

    /**
     * Each returned schedule date becomes one wheel item, and the order is kept.
     */
    override fun loadItems(app: Context): n_2<List<WheelItem>> =
        EntryPointAccessors
            .fromApplication(app, JobsEntryPoint::class.java)
            .jobsRepository
            .fetchSchedule(jobType)
            .map { nextPlowDates -> nextPlowDates.map { WheelItem(it) } }
            .subscribeOn(rq.a_2.b())
            .observeOn(vp.a_2.a())

}
