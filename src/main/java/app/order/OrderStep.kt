/*
 * Names the order flow's steps, declared from choosing an address to success.
 */
package app.order

enum class OrderStep {
  CHOOSE_ADDRESS,
  CRACK_REPAIR,
  PRICEING,
  SCHEDULE,
  PAYMENT,
  SUCCESS,
}
