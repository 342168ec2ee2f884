/*
 * Button actions a notification can carry; ACTION_NONE covers unrecognised codes.
 */
package app.notification.model

enum class NotificationAction {
    VIEW_JOB,
    REVIEW_CUSTOM_QUOTE,
    COMPLETED,
    REORDER_JOB,
    EXTERNAL_LINK,
    ACTION_NONE
}
