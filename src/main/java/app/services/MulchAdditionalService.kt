package app.services

import c8.c_2

/**
 * Mutable and unannotated, so it defaults to false unless set.
 */
data class MulchAdditionalService(
    @c_2("service_name") val serviceName: String,
    @c_2("service_price") val servicePrice: Double,
    @c_2("service_identifier") val identifier: String,
    @c_2("mowz_plan_id") val mowzIdentifier: String?,
    var isAdded: Boolean = false
)
