package notification2

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a payload missing any key still deserializes.
 */
data class NotificationJobDetails(
        @SerializedName("job_type")
        val job_type:String? = null,

        @SerializedName("job_id")
        val job_id:String? = null,

        @SerializedName("short_id")
        val short_id:String? = null,

        @SerializedName("requested_date")
         val requested_date:String? = null

)
