/*
 * Lists the booking flow pages, from address choice to order success.
 */
package app.quote2

enum class BookingStep {
    CHOOSE_ADDRESS_PAGE,
    SCHEDULE_PAGE,
    ORDERSUCCESS_PAGE
}
