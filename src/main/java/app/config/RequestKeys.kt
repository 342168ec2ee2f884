/*
 * Shared string constants that name request parameters for addresses, jobs, quotes, coupons,
 * notes, scheduling and driveway size and condition.
 */
package app.config

object RequestKeys {
    val addressIdKey = "address_id"
    val jobTypeKey = "job_type"
    val couponCodeKey = "coupon_code"
    val jobNotesKey = "job_notes"
    val quoteIdKey = "quote_id"
    val jobIdKey = "job_id"
    val widthKey = "width"
    val lengthKey = "length"
    val sqftKey = "sqft"
    val roadConditionKey = "road_condition"
    val crackftKey = "crackft"
    val isSealedBeforeKey = "is_sealed_before"
        val scheduledTimeKey = "scheduled_time"
}
