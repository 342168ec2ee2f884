/*
 * Names the pages of the booking flow; BookingViewModel.buildSteps picks and orders them, adding
 * ADDITIONAL_SERVICE once per tag.
 */
package booking

enum class BookingStep {
    CHOOSE_ADDRESS,
    CHOOSE_GRASS_LENGTH,
    SCHEDULE,
    PRICE,
    CHOOSE_PLAN,
    DO_YOU_NEED_LEAVZ_ADD_ON,
    LEAVZ_HEAVY_LIGHT,
    LEAVZ_PLAN,
    ADDITIONAL_SERVICE,
    NOTES,
    ADDRESS_HAS_PETS,
    ADDRESS_HAS_SPRINKLERS,
    ADDRESS_HAS_FENCE,
    ADDRESS_HAS_GATESIZE,
    ADDRESS_LAWN_SIZE,
    ADD_CARD,
    CUSTOM_JOB,
    PAYEMENT,
    SUCCESS,
}
