package app.quote2

import order.OrderDetails

/**
 * quoteType is computed from haulaway on every read, so changing haulaway changes the reported
 * type.
 */
class QuoteRequest : OrderDetails() {
    var name: String? = null
    val email: String? = null
    var phone: String? = null

    val address: String? = null
    val notes: String? = null

    val quantity: Int? = null
    var haulaway = false

    /**
     * Example: haulaway true gives "haulaway"; false gives "customquote".
     */
    val quoteType: String
        get() = if (haulaway) {
            "haulaway"
        } else {
            "customquote"
        }

    val price: Double? = null
}
