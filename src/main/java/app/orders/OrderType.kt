/*
 * Order kinds, each fixed to a leadDays value of 3 or 4.
 */
package app.orders

enum class OrderType(val leadDays: Int) {

    PLACE_ORDER(3),

    UPDATE_RECURRING_IMAGE(4)
}
