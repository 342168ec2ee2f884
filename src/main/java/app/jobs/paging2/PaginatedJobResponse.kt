package app.jobs.paging2

import c8.c_2
import com.lorvinix.valbenex.service.response.active.JobResponse

/**
 * LinkedHashMap keeps its keys in insertion order when iterated.
 */
data class PaginatedJobResponse(
    @c_2("jobsCount")
    val jobsCount: Int,
    @c_2("data")
    val pageData: LinkedHashMap<String, List<JobResponse>>
)
