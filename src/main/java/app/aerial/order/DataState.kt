/*
 * Funnel steps in buildSteps order; ADDON appears only for confirmed orders.
 */
package app.aerial.order

enum class DataState {
    ADDRESS,
    SCHEDULE,
    PLAN,
    ADDON,
    NOTES_PHOTOS,
    ORDER_SUMMARY,
    SUCCESS
}
