package app.placeorder

import c8.c_2

data class PlaceOrderResponse(
    @c_2("jobId")
    val jobId: String,
    @c_2("orderDetails")
    val orderDetails: String?,
    @c_2("price")
    val price: Number
) {
    /**
     * Prints the three fields, with jobId labelled as "id".
     */
    override fun toString(): String {
        return "PlaceOrderResponse(id=$jobId, details=$orderDetails, price=$price)"
    }
}
