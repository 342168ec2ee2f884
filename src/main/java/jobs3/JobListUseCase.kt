/*
 * Fetches a schedule by sending the quote repository a request built from the job type's API name,
 * the stored customer id and the given address id.
 */
package jobs3

import javax.inject.Inject
import app.payments.repo.QuoteRepository
import app.prefs.UserPrefs
import com.valbenex.common.base.JobType
import user.profile.ScheduleRequest

class JobListUseCase @Inject constructor(
    private val repository: QuoteRepository,
    private val valbenexPreferences: UserPrefs,
) {

    fun fetchJobs(jobType: JobType, addressId: String) = repository.getSchedule(
        ScheduleRequest(
            jobType.apiName,
            valbenexPreferences.customerId,
            addressId,
        )
    )
}
