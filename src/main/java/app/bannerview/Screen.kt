/*
 * Lists app screens, each paired with the name used for it in API calls.
 */
package app.bannerview

enum class Screen(val apiName: String) {
    ADDRESS(apiName = "address"),
    SCHEDULE(apiName = "schedule"),
    PRICE(apiName = "first_price"),
    ORDER_SUMMARY(apiName = "order_summary"),
    DASHBOARD(apiName = "dashboard");
}
