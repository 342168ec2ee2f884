/*
 * Lists the three checkout pages in their display order.
 */
package checkout2

enum class CheckoutPage{
    ACCEPT_REJECT_PAGE,
    PAYMENT_PAGE,
    SUCCESS_PAGE
}
