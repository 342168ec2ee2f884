/*
 * Firewood order screens; FirewoodOrderFlow.buildSteps picks which appear and in what order.
 */
package firewood.order

enum class BookingStep {
    ADDRESS,
    SCHEDULE,
    HOW_MUCH_FIREWOOD,
    PRICE,
    ADDON,
    NOTES_PHOTOS,
    ORDER_SUMMURY,
    ADD_CARD,
    SUCCESS

}
