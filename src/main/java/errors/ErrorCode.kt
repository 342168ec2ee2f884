/*
 * Gives each error condition, from data loading to form validation and permissions, a fixed
 * integer code.
 */
package errors

/**
 * Error codes.
 * @property code error code
 */
enum class ErrorCode(val code: Int) {
    ERROR_GETTING_PLAN(1),
    ERROR_UNKNOWN(2),
    ERROR_GETTING_SCHEDULE(3),
    INVALID_EMAIL(4),
    INVALID_PASSWORD(5),
    EMPTY_OTP(6),
    CONTACT_INFO_EMPTY(7),
    INVALID_NAME(8),
    INVALID_PHONE_NUMBER(9),
    CHECK_BOX_NOT_SELECTED(10),
    PASSWORD_TOO_SHORT(11),
    INVALID_ADDRESS(12),
    PHOTO_ERROR(13),
    PERMISSION_DENIED_ERROR(14),
    ERROR_SELECTION_DATE(15),
    INVALID_CARD(16),
    /**
     * Codes skip 17 to 19, so from here the code is no longer the ordinal plus one: COUPON_ERROR
     * has ordinal 16 but code 20.
     */
    COUPON_ERROR(20),
    NO_CREDIT_CARD(21),
    NOT_SELECTED_RESCHEDULE_ITEMS(22),
    SAME_RESCHEDULE_INTERVAL(23),
    PASSWORD_NOT_SAME(24),
    NO_RATING(25),
    EMPTY_RATING_MESSAGE(26),
    NO_PLAN_SELECTED(27),
    ADDRESS_EMPTY(28),
    No_INTERNET_CONNECTIVITY(29),
    MULCH_COLOR_ERROR(30);
}
