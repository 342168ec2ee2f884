package user.profile

import com.google.gson.annotations.SerializedName

/** Body of `POST /api/v3/jobs/cancel_job` as the MVVM JobRepository builds it. */
data class JobCancelRequest(
    @SerializedName("job_id")
    val jobId: String,
    @SerializedName("customer_id")
    val customerId: String
)
