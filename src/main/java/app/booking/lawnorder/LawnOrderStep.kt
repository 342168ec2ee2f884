/*
 * Screens of the lawn-order booking flow. The order they appear in is set by
 * LawnOrderViewModel.buildSteps, not by this list.
 */
package app.booking.lawnorder

enum class LawnOrderStep {
    CHOOSE_ADDRESS,
    ADDRESS_LAWN_SIZE,
    SCHEDULE,
    PRICE,
    NOTES,
    ADD_ONS,
    PAYMENT,
    ADDRESS_HAS_PETS,
    ADDRESS_HAS_SPRINKLERS,
    ADDRESS_HAS_FENCE,
    ADDRESS_HAS_GATESIZE,
    ADD_CARD,
    CUSTOM_JOB,
    SUCCESS
}
