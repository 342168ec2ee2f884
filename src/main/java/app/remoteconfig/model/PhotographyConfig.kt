package app.remoteconfig.model

import com.google.gson.annotations.SerializedName

/**
 * The aerial photography settings from the remote config entry "photographyConfig": the note shown on the schedule page.
 */
data class PhotographyConfig(
    @SerializedName("message")
    val message: String
)
