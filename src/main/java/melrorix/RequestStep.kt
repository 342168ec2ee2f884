/*
 * Every screen the order flow can show; populateSteps decides their sequence, not this declaration
 * order.
 */
package melrorix

enum class RequestStep {
    ADDRESS,
    SCHEDULE,

    PRICE,
    PLAN,

    WEED_LENGTH,

    MAINTENANCE,
    MULCH_QUESTION,
    BEDS_COUNT,

    LAWN_SIZE,
    ADDON,

    ADDRESS_HAS_PETS_SPRINKLER,
    ADDRESS_HAS_FENCE,
    ADDRESS_HAS_GATESIZE,
    NOTES_PHOTOS,
    ORDER_SUMMARY,
    SUCCESS
}
