/*
 * Turns an order's address and measurement fields into the request map for the order call, adding
 * optional values only when they are set.
 */
package app.order

import order.OrderDetails
import app.config.RequestKeys
import java.util.HashMap

class AddressParams : OrderDetails() {

    var addressTypeId: Int? = null
    var isDefault: Boolean? = null
    var quantity3: Int = 0
    var remark: String? = null
    var weight: Float? = null
    var selected: Boolean = false
    var width = 0
    var length = 0
    var zipCode: String? = null

    fun buildParams(): HashMap<String, Any> {
        val map = HashMap<String, Any>()

        buildWithAddress(map)
        addressTypeId?.let {
            map[RequestKeys.roadConditionKey] = it
        }
        isDefault?.let {
            map[RequestKeys.isSealedBeforeKey] = it
        }
        // quantity3 is always sent, even when 0.
        map[RequestKeys.crackftKey] = quantity3
        remark?.let {
            map[RequestKeys.scheduledTimeKey] = it
        }
        description?.let {
            map[RequestKeys.couponCodeKey] = it
        }

        // A known area replaces width and length
        if (weight != null && weight != 0f) {
            // weight 150f sends only sqft 150; null or 0f sends width and length, e.g. 10 and 20.
            map[RequestKeys.sqftKey] = weight!!
        } else {
            map[RequestKeys.widthKey] = width
            map[RequestKeys.lengthKey] = length
        }

        return map
    }

    private fun buildWithAddress(map: HashMap<String, Any>) {
        // Skipped when either the address or its id is null.
        address?.id?.let { map[RequestKeys.addressIdKey] = it }
    }
}
