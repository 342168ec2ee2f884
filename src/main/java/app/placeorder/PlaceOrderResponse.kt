/*
 * Gson maps the jobId, orderDetails and price JSON fields onto this response, and toString prints
 * them with jobId labelled as id.
 */
package app.placeorder

import com.google.gson.annotations.SerializedName

data class PlaceOrderResponse(
    @SerializedName("jobId")
    val jobId: String,
    @SerializedName("orderDetails")
    val orderDetails: String?,
    @SerializedName("price")
    val price: Number
) {
    override fun toString(): String {
        return "PlaceOrderResponse(id=$jobId, details=$orderDetails, price=$price)"
    }
}
