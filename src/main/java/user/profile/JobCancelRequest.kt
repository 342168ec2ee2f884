package user.profile

import com.google.gson.annotations.SerializedName

/** Body of `POST /api/v3/jobs/cancel_job` as the MVVM JobRepository builds it. */
data class JobCancelRequest(
    @SerializedName("device_token")
    val deviceToken: String,
    @SerializedName("customer_id")
    val customerId: String
)
