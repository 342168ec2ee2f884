/*
 * Names the booking wizard pages; BookingState.buildSteps chooses which appear and their order.
 */
package app.booking2

enum class BookingStep {
    CHOOSE_ADDRESS,
    SCHEDULE,
    AREAS_TO_BE_POWERWASHED,
    PURPOSE_OF_POWER_WASH,
    SPIGOT,
    ADD_ON,
    NOTES,
    ADDRESS_HAS_FENCE,
    ADDRESS_HAS_GATESIZE,
    SUCCESS,

}
