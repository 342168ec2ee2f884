/*
 * Exposes the repository's paginated recurring-job results as a flow of Resource values. It builds
 * the flow once and runs its upstream work on the IO dispatcher.
 */
package com.lorvinix.valbenex.ui.jobs.recurring

import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import app.payments.repo.JobRepository
import app.jobs.response.PaginatedRecurringJobResponse

@HiltViewModel
class RecurringJobViewModel @Inject constructor(
    private val jobRepository: JobRepository
) : BaseViewModel() {
    fun getJobs(): Flow<Resource<PaginatedRecurringJobResponse>> = jobs

    /**
     * The flow is built once when the view model is constructed, and every caller of getJobs gets
     * this same instance. flowOn moves only the upstream repository work onto IO.
     */
    private val jobs = jobRepository.getCytaVex()
        .flowOn(Dispatchers.IO)
}
