/*
 * Gson maps one page of jobs here: a count, plus job lists grouped under string keys in insertion
 * order.
 */
package app.jobs.paging2

import com.google.gson.annotations.SerializedName
import com.lorvinix.valbenex.service.response.active.JobResponse

data class PaginatedJobResponse(
    @SerializedName("jobsCount")
    val jobsCount: Int,
    @SerializedName("data")
    val pageData: LinkedHashMap<String, List<JobResponse>>
)
