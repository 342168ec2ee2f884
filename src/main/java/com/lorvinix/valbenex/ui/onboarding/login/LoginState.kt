/*
 * Navigation outcomes the login view model posts: open OTP verification, or go idle.
 */
package com.lorvinix.valbenex.ui.onboarding.login

import signup.SignUpMode

sealed class LoginState {
    class OtpRequired(val countryCode: String, val mobileNumber: String, val mode: SignUpMode) :
        LoginState()

    object Idle : LoginState()
}
