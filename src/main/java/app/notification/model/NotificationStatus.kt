/*
 * Gson model of one status step, a title and an achieved flag, either possibly absent; value
 * equality over both lets Notification2 compare status lists element by element.
 */
package app.notification.model

import com.google.gson.annotations.SerializedName

class NotificationStatus(
    @SerializedName("title") val statusTitle: String? = null,
    @SerializedName("isAchived") val isAchieved: Boolean? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationStatus) return false

        if (statusTitle != other.statusTitle) return false
        if (isAchieved != other.isAchieved) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls hash as 0, so a status with both fields null hashes to 0.
        var result = statusTitle?.hashCode() ?: 0
        result = 31 * result + (isAchieved?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "NotificationStatus(" +
                "statusTitle=$statusTitle, " +
                "isAchieved=$isAchieved" +
                ")"

}
