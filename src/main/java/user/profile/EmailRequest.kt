package user.profile

import com.google.gson.annotations.SerializedName

/** Body of `POST /api/v1/jobs/{jobId}/request-resend`: where to send the job's email again. */
data class EmailRequest(
    @SerializedName("email")
    val email: String
)
