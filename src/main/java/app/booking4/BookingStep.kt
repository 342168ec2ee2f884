/*
 * Ordered set of screens a booking flow can show; BookingViewModel picks which appear and in what
 * order.
 */
package app.booking4

enum class BookingStep {
    CHOOSE_ADDRESS,
    SCHEDULE_SERVICE,
    HOW_MUCH_MULCH_YOU_NEED,
    HOW_MANY_BAGS,
    HOW_LARGE_IS_YOUR_AREA,
    COLOR,
    PRICE,
    TEXTURE,
    NOTES,
    ADDITIONAL_PRICING,
    CUSTOM_JOB,
    ADDRESS_HAS_FENCE,
    ADDRESS_HAS_GATESIZE,
    PAYMENT,
    ADD_CARD,
    SUCESS
    ;
}
