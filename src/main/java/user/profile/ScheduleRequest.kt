package user.profile

/**
 * What a schedule lookup is for: the job type ([requestKey], its api name), the customer and the
 * address. `GET v1/schedules` takes only the job type.
 */
data class ScheduleRequest(
    val requestKey: String,
    val customerId: String,
    val addressId: String
)
