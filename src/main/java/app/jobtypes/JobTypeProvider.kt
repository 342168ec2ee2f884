/*
 * Supplies the ordered list of job types for the dashboard. It reads consumerDashboardServices
 * from remote config, sorts it by order and converts each item through JobTypeLookup, dropping
 * items with no matching JobType. If that mapping throws, it returns a fixed local list instead.
 * Results are delivered on the Android main thread.
 */
package app.jobtypes

import com.valbenex.app.dashboard.model.FirebaseJobType
import com.valbenex.app.events.firebase.remoteconfig.RemoteConfigSource
import com.valbenex.common.base.JobType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class JobTypeProvider @Inject constructor(private val firebaseRemoteConfigHelper: RemoteConfigSource) {

    /**
     * Fallback returned by onErrorReturn, in this fixed order, when mapping the remote list fails.
     */
    private val jobTypes = listOf(
        JobType.MOWZ,
        JobType.VALBENEX,
        JobType.AERIAL_PHOTOGRAPHY,
        JobType.MELRORIX,
        JobType.GUTTER,
        JobType.LEAVZ,
        JobType.TALTENOR,
        JobType.FIREWOOD,
        JobType.SPRINKLER,
        JobType.CUSTOMQUOTE,
        JobType.TRIMMING,
        JobType.HAULAWAY,
        JobType.DALTEMEX,
        JobType.MULCH,
        JobType.FERTILIZING,
        JobType.DRIVEWAYSEALING,
        JobType.PET_WASTE,
        JobType.SALTING,
        JobType.ELECTRIC_MOWING,
        JobType.SNOW_SHOVELING,
        JobType.SNOW_BLOWING
    )

    fun loadJobTypes(): Single<List<JobType>> {
        // The config value is read at once on the calling thread when this is called. Only the
        // mapping runs on the io scheduler, so onErrorReturn covers failures in the mapping, not
        // in that read.
        return Single.just(firebaseRemoteConfigHelper.consumerDashboardServices)
            .map(JobTypeMapper)
            .onErrorReturn { jobTypes }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sorting happens before lookup, so the result follows remote order. For example, orders 3, 1,
     * 2 come out as 1, 2, 3, minus any items mapNotNull drops.
     */
    object JobTypeMapper : Function1<List<FirebaseJobType>, List<JobType>> {
        override fun invoke(firebaseJobTypes: List<FirebaseJobType>): List<JobType> {
            return firebaseJobTypes
                .sortedWith(OrderComparator())
                .mapNotNull(JobTypeLookup::toJobType)
        }

        private class OrderComparator : Comparator<FirebaseJobType> {
            override fun compare(
                o1: FirebaseJobType,
                o2: FirebaseJobType
            ): Int {
                // compareValues accepts nulls and orders them first. sortedWith is stable, so
                // items with equal order keep their remote sequence.
                return compareValues(o1.order, o2.order)
            }
        }
    }
}
