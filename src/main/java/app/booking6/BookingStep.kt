/*
 * Lists every booking step. BookingFlow.populateSteps selects and orders them, so this declaration
 * order is not the order in which they are shown.
 */
package app.booking6

enum class BookingStep {
    ADDRESS,
    LAWN_SIZE,
    SCHEDULE,
    HOW_MANY_DOGS,
    MOWZ_GRASS_LENGTH,
    MOWZ_PLAN_SCREEN,
    MOWZ_ADD_ON_SCREEN,
    ADDRESS_HAS_SPRINKLERS,
    ADDRESS_HAS_FENCE,
    ADDRESS_HAS_GATESIZE,
    PRICE,
    NOTES_PHOTOS,
    CUSTOM,
    ADD_CARD,
    ORDER_SUMMURY,
    SUCCESS
}
