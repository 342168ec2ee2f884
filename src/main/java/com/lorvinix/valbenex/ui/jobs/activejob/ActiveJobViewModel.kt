/*
 * Exposes the repository's active-jobs stream of paged responses wrapped in Resource. The flow is
 * fetched once at construction, and the same instance is handed back on every getJobsFlow call.
 */
package com.lorvinix.valbenex.ui.jobs.activejob

import javax.inject.Inject
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import app.jobs.paging2.PaginatedJobResponse
import app.payments.repo.JobRepository

@HiltViewModel
class ActiveJobViewModel  @Inject constructor(private val jobRepository: JobRepository) : BaseViewModel()
{


    private val jobsFlow: Flow<Resource<PaginatedJobResponse>> = jobRepository.getActiveJobs()


    fun getJobsFlow(): Flow<Resource<PaginatedJobResponse>> = jobsFlow
}
