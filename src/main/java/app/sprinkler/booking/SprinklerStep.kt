/*
 * Lists the booking funnel steps. The order they are shown in comes from buildSteps, which places
 * ADD_CARD before ORDER_SUMMURY.
 */
package app.sprinkler.booking

enum class SprinklerStep {
    ADDRESS,
    LAWN_SIZE,
    SCHEDULE,
    HOW_MANY_SPRINKLERS,
    PRICE,
    ADDON,
    NOTES_PHOTOS,
    ORDER_SUMMURY,
    ADD_CARD,
    SUCCESS
}
