/*
 * Every step a booking can include; buildSteps decides which appear and in what order.
 */
package trimming

enum class BookingStep {
    CHOOSE_ADDRESS, SCHEDULE, PLANS, DIAMETER, PRICE, ADDONS, NOTES, ADD_PHOTO, PAYMENT, ADD_CARD,ADDRESS_HAS_FENCE, ADDRESS_HAS_GATESIZE,
    CUSTOM_JOB, SUCCESS
}
