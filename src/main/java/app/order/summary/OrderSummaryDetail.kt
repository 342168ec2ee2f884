package app.order.summary

import c8.c_2

data class OrderSummaryDetail (
    @c_2("name") val name: String?,
    @c_2("price") val price: Number?,
    @c_2("description") val description: String?,
    @c_2("id") val id: Number?
) {
    /**
     * A local UI flag, defaulting to false, not one of the c_2-mapped fields.
     */
    @Transient
    var selected: Boolean = false
}
