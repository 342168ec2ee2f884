/*
 * Screens of the quote booking flow. QuoteViewModel.buildSteps picks which ones appear and in what
 * order.
 */
package app.booking.quote

enum class QuoteStep {
    CHOOSE_ADDRESS,
    ADDRESS_LAWN_SIZE,
    SCHEDULE,
    PRICE,
    APPLICATION_TYPE,
    ADD_ONS,
    NOTES,
    ADDRESS_HAS_PETS,
    ADDRESS_HAS_SPRINKLERS,
    ADDRESS_HAS_FENCE,
    ADDRESS_HAS_GATESIZE,
    ADD_CARD,
    CUSTOM_JOB,
    PAYMENT,
    SUCCESS
}
