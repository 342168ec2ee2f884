/*
 * Order details extended with contact, address, quantity and haulaway fields for a quote request;
 * isHaulaway selects the string that quoteType returns.
 */
package app.quote2

import order.OrderDetails

class QuoteRequest : OrderDetails() {
    var name: String? = null
    val email: String? = null
    var phone: String? = null

    val address4: String? = null
    val notes4: String? = null

    val quantity2: Int? = null
    var isHaulaway = false

    /**
     * Example: isHaulaway true gives "haulaway"; false gives "customquote".
     */
    val quoteType: String
        get() = if (isHaulaway) {
            "haulaway"
        } else {
            "customquote"
        }

    val price: Double? = null
}
