/*
 * Names the booking steps; resetSteps decides which of them appear and in what order.
 */
package app.booking

enum class BookingStep {
    ADDRESS,
    CAR_WIDE_PAGE,
    SCHEDULE,
    SNOW_DEPTH,
    PRICE,
    ADDONS,
    NOTES_PHOTOS,
    DRIVEWAY_DETAILS,
    DRIVEWAY_STAKED,
    ORDER_SUMMARY,
    SUCCESS
}
