/*
 * Names the steps a verification flow can be on.
 */
package signup

enum class VerificationStep{
    VERIFY_OTP,
    ENTER_NAME,
    ENTER_EMAIL,
    RESET_PASSWORD
}
