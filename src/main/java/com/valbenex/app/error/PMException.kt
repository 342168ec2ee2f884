/*
 * Wraps an integer error code and an optional server message in an unchecked exception, and turns
 * the code into user-facing text each time it is read. Codes matched against ErrorCode give fixed
 * text, and any other code falls back to serverError, which defaults to "Unknown Error".
 */
package com.valbenex.app.error

import errors.ErrorCode

/**
 * The no-argument RuntimeException constructor leaves the exception's own message null, so the
 * readable text is only in userMessage and serverError.
 */
class PMException(
    val errorCode: Int, val serverError: String = "Unknown Error"
) : RuntimeException() {
    /**
     * Computed again on every read by the when below. The first matching branch wins, and a code
     * not listed, such as one sent by a server, returns serverError unchanged.
     */
    val userMessage: String
        get() = when (errorCode) {
            ErrorCode.ERROR_GETTING_PLAN.code -> "Error getting plans"
            ErrorCode.INVALID_EMAIL.code -> "Invalid Email Id"
            ErrorCode.INVALID_PASSWORD.code -> "Invalid password"
            ErrorCode.EMPTY_OTP.code -> "OTP can not be empty"
            ErrorCode.CONTACT_INFO_EMPTY.code -> "Contact information can not be empty"
            ErrorCode.INVALID_NAME.code -> "Name can not be empty!"
            ErrorCode.INVALID_PHONE_NUMBER.code -> "Phonenumber can not be empty!"
            ErrorCode.CHECK_BOX_NOT_SELECTED.code -> "Please agree to the terms and conditions"
            ErrorCode.PASSWORD_TOO_SHORT.code -> "Password should be minimum of 6 characters"
            ErrorCode.INVALID_ADDRESS.code -> "Could not identify the address"
            ErrorCode.ERROR_SELECTION_DATE.code -> "Invalid Date selected!"
            ErrorCode.COUPON_ERROR.code -> "Coupon can not be Empty!"
            ErrorCode.NO_CREDIT_CARD.code -> "Add your payment method before proceeding"
            ErrorCode.NOT_SELECTED_RESCHEDULE_ITEMS.code -> "Please select from above schedule"
            ErrorCode.PASSWORD_NOT_SAME.code -> "Entered password not same!"
            ErrorCode.EMPTY_RATING_MESSAGE.code -> "Message can not be blank!"
            ErrorCode.NO_RATING.code -> "Please submit a valid rating."
            ErrorCode.NO_PLAN_SELECTED.code -> "Please select a plan to proceed!"
            ErrorCode.ADDRESS_EMPTY.code -> "Address can not be empty"
            ErrorCode.No_INTERNET_CONNECTIVITY.code -> "It seems like you are not connected to internet world. Please connect and try again. "
            ErrorCode.PERMISSION_DENIED_ERROR.code -> "Permission Denied!"
            ErrorCode.MULCH_COLOR_ERROR.code -> "Choose a color for Veltatra !"
            else -> serverError
        }

    /**
     * Has no members, but it gives extension functions a PMException.Companion to attach to.
     */
    companion object

}
