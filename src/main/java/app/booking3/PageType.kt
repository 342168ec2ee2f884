/*
 * Names the booking steps; BookingFlowViewModel.resetPages picks their order and presence.
 */
package app.booking3

enum class PageType {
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
