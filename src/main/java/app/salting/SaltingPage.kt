package app.salting

/**
 * Enum representing the different pages in the Salting order flow.
 */
enum class SaltingPage {
    /**
     * Flow order comes from buildPages, not from this declaration order.
     */
    ADDRESS,
    SCHEDULE,
    HAS_SNOW,
    TEMPERATURE,
    AREA,
    PRICE,
    ADDONS,
    WALKWAYCOUNT,
    CAR_WIDE_PAGE,
    NOTES,
    ORDER_SUMMURY,
    SUCCESS
}
