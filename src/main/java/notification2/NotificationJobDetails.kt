/*
 * Gson model for job details carried by a notification; each field may be missing and then stays
 * null.
 */
package notification2

import com.google.gson.annotations.SerializedName

data class NotificationJobDetails(
        @SerializedName("job_type")
        val jobType:String? = null,

        @SerializedName("job_id")
        val jobId:String? = null,

        @SerializedName("short_id")
        val shortId:String? = null,

        @SerializedName("requested_date")
         val requestedDate:String? = null

)
