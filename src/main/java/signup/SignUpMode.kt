/*
 * Names the two sign-up flows: full sign-up or verification only.
 */
package signup

enum class SignUpMode {
    MODE_FULL_SIGN_UP,
    MODE_VERIFICATION,
}
