/*
 * Gson model of a notification: heading, text, action button details, status steps and job
 * details, all optional. actionType turns the numeric button code into a NotificationAction, and
 * getStatusTitles flattens the status list into titles once and keeps them. Equality, hashing and
 * toString cover the ten mapped fields and ignore the cached titles.
 */
package app.notification.model

import com.google.gson.annotations.SerializedName

class Notification2(
    @SerializedName("notification_heading") val heading: String? = null,
    @SerializedName("notification_heading_color") val headingColor: String? = null,
    @SerializedName("last_updated_time_stamp") val updatedTimeStamp: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("action_button_text") val actionButtonText: String? = null,
    @SerializedName("action_for_button") val actionForButton: Int? = null,
    @SerializedName("action_url") val actionUrl: String? = null,
    @SerializedName("status") val status: ArrayList<NotificationStatus>? = null,
    @SerializedName("job_details") val jobDetails: NotificationData? = null
) {

    val actionType: NotificationAction
        get() = when (actionForButton) {
            0 -> NotificationAction.VIEW_JOB
            1 -> NotificationAction.REVIEW_CUSTOM_QUOTE
            2 -> NotificationAction.COMPLETED
            3 -> NotificationAction.REORDER_JOB
            4 -> NotificationAction.EXTERNAL_LINK
            else -> NotificationAction.ACTION_NONE
        }

    //This is Cached so we only calculate it on first use.
    private val statusTitlesCache: ArrayList<String> = ArrayList()

    fun getStatusTitles(): ArrayList<String> {
        // The cache is filled only while it is empty, so a null or empty status list leaves it
        // empty and the check runs again on every call.
        if(statusTitlesCache.isEmpty()){
            status?.let {
                // Missing titles become empty strings, keeping one entry per status in order.
                statusTitlesCache.addAll(status.map { it.statusTitle ?: "" })
            }
        }
        // The cached list itself is returned, so changes a caller makes to it persist into later
        // calls.
        return statusTitlesCache
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Notification2) return false

        if (heading != other.heading) return false
        if (headingColor != other.headingColor) return false
        if (updatedTimeStamp != other.updatedTimeStamp) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (actionButtonText != other.actionButtonText) return false
        if (actionForButton != other.actionForButton) return false
        if (actionUrl != other.actionUrl) return false
        // status compares as an ArrayList, element by element with NotificationStatus equality.
        if (status != other.status) return false
        if (jobDetails != other.jobDetails) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in with multiplier 31 and nulls count as 0, matching the fields that
        // equals compares.
        var result = heading?.hashCode() ?: 0
        result = 31 * result + (headingColor?.hashCode() ?: 0)
        result = 31 * result + (updatedTimeStamp?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (actionButtonText?.hashCode() ?: 0)
        result = 31 * result + (actionForButton?.hashCode() ?: 0)
        result = 31 * result + (actionUrl?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (jobDetails?.hashCode() ?: 0)
        return result
    }



    override fun toString() =
        "Notification(" +
                "notificaitonHeading=$heading, " +
                "notificationHeadingColor=$headingColor, " +
                "notifiactionUpdatedTimeStamp=$updatedTimeStamp, " +
                "notificationTitle=$title, " +
                "notificationDesc=$description, " +
                "actionButtonText=$actionButtonText, " +
                "actionForButton=$actionForButton, " +
                "externalUrl=$actionUrl, " +
                "status=$status, " +
                "jobDetails=$jobDetails" +
                ")"


}
