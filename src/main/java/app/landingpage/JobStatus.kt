/*
 * Pairs each job status with a numeric code and a lower-case label; the codes are not consecutive,
 * so match on code rather than ordinal.
 */
package app.landingpage

enum class JobStatus(val code: Int, val label: String) {

    CREATED(0, "created"),
    REQUESTED(1, "requested"),
    ASSIGNED(2, "assigned"),
    DECLINED(3, "declined"),
    CANCELLED(4, "cancelled"),
    FINISHED(5, "finished"),
    PROCESSING(8, "processing"),
    UNDEFINED(200, "undefined");
}
