/*
 * Names every screen the booking flow can show. buildSteps picks and orders a subset of them, so
 * this declaration order does not set the flow order.
 */
package app.booking5

enum class BookingStep {
    CHOOSE_ADDRESS,
    SCHEDULE,
    CHOOSE_GRASS_LENGTH,
    PRICE,
    CHOOSE_PLAN,
    ADDITIONAL_SERVICE,
    LEAVZ_HEAVY_LIGHT,
    LEAVZ_PLAN,
    NOTES,
    ADDRESS_HAS_PETS,
    ADDRESS_HAS_SPRINKLERS,
    ADDRESS_HAS_FENCE,
    ADDRESS_HAS_GATESIZE,
    ADDRESS_LAWN_SIZE,
    ADD_CARD,
    CUSTOM_JOB,
    PAYEMENT,SUCCESS
}
