/*
 * Names the booking steps. BookingFlow.buildSteps decides which steps are used and in what order.
 */
package app.booking7

enum class BookingStep {
    ADDRESS,
    SCHEDULE,
    STORIES,
    AREA,
    PRICE,
    CUSTOM_PRICE,
    ADDON,
    NOTES_PHOTOS,
    ADDRESS_HAS_PETS_SPRINKLER,
    ADDRESS_HAS_FENCE,
    ADDRESS_HAS_GATESIZE,
    ORDER_SUMMARY,
    SUCCESS
}
