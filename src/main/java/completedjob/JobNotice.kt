package completedjob

import com.google.gson.annotations.SerializedName

/** The payment notice of a completed job: a title and a message shown together. */
data class JobNotice(
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?
)
