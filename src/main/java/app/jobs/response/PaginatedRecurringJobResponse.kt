/*
 * Holds one page of recurring jobs parsed from JSON; only the job list is exposed, and the count
 * has no getter.
 */
package app.jobs.response

import com.google.gson.annotations.SerializedName

import com.lorvinix.valbenex.service.response.recurring.RecurringJobResponse

data class PaginatedRecurringJobResponse(@SerializedName("totalCytaVex") private val jobsCount:Int,
                                         @SerializedName("data") private val jobs : List<RecurringJobResponse>) {
    fun getJobs(): List<RecurringJobResponse> {
        return jobs
    }
}
