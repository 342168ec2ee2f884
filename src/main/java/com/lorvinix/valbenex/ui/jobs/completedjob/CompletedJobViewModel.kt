/*
 * Builds a Paging 3 stream of job entries that are read through JobPagingSource from the job
 * repository.
 */
package com.lorvinix.valbenex.ui.jobs.completedjob

import javax.inject.Inject
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.lorvinix.valbenex.service.response.active.JobResponse
import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import app.jobs.paging.JobPagingSource
import app.payments.repo.JobRepository

@HiltViewModel
class CompletedJobViewModel @Inject constructor(
    private val jobRepository: JobRepository
) : BaseViewModel()
{
    /**
     * Each call makes a new Pager and stream that loads 20 items per page without placeholders.
     * The factory gives the pager a fresh source whenever it needs one, as after invalidation.
     */
    fun getPagedJobs(): Flow<PagingData<JobResponse>> {
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { JobPagingSource(jobRepository) }
        ).flow
    }
}
