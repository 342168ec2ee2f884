/*
 * Drives the login screen by validating email, password or phone input, calling the login and
 * sign-up repositories, and reporting through LiveData. loading and errorMessage carry the spinner
 * and error text, and navigationEvents carries LoginState. Email sign-in runs in a coroutine
 * collected by LoginSessionCollector, which calls back into onLoginSuccess. OTP and password-reset
 * requests are reactive chains whose subscriptions are kept in disposables.
 */
package com.lorvinix.valbenex.ui.onboarding.login

import app.analytics3.EventName
import app.analytics3.PlainEvent
import android.app.Application
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.payments.repo.LoginRepository
import com.valbenex.app.error.PMException
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.LiveData2
import dagger.hilt.android.lifecycle.HiltViewModel
import events.EventBus
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.signup.SignUpRepository
import com.valbenex.app.R
import app.media2.addTo
import signup.SignUpMode

/**
 * Hilt supplies the Application, used only to read string resources, and both repositories.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    internal val context: Application,
    private val loginRepository: LoginRepository,
    private val signUpRemoteRepo: SignUpRepository
) : BaseViewModel() {

    val loadingState = MutableLiveData(true)

    val progressState = MutableLiveData(false)

    val buttonEnabled = MutableLiveData(true)

    /**
     * Receives Idle after email login and OtpRequired after a successful OTP request.
     */
    val navigationEvents: LiveData2<LoginState> = LiveData2()

    /**
     * logout is called first, and loading and navigationEvents change only after it returns,
     * inside viewModelScope.
     */
    private fun fetchSessionToken() {
        viewModelScope.launch {
            loginRepository.logout()
            loading.value = false
            navigationEvents.value = LoginState.Idle
        }
    }

    /**
     * Called by LoginSessionCollector when a login succeeds with a non-null customer.
     */
    internal fun onLoginSuccess() {
        fetchSessionToken()
    }

    /**
     * A null countryCode selects the email path, a password reset for numberorEmail. Otherwise the
     * value is treated as a phone number and an OTP is requested in verification mode.
     */
    fun requestOtp(countryCode: String?, numberorEmail: String) {
        if (countryCode == null) {
            val resetObservable = signUpRemoteRepo.resetPassword(numberorEmail)
            // doOnSubscribe and doFinally hold the spinner for exactly the request's life, whether
            // it succeeds or fails.
            disposables.add(resetObservable
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribe({ errorMessage.value = "Email has been sent." }) {
                    // Handle Error
                    errorMessage.value =
                        if (it is PMException) it.userMessage else context.getString(R.string.error_generic)
                })
        } else {
            // Drops the first character, so "+44" becomes "44". An empty code makes substring
            // throw.
            val cc = countryCode.substring(1, countryCode.length)
            val mobile = numberorEmail
            val loginObservable = signUpRemoteRepo.requestOtp(cc, mobile)
            disposables.add(loginObservable
                .doOnSubscribe { loading.value = true }
                .doFinally { loading.value = false }
                .subscribe({
                    navigationEvents.value = LoginState.OtpRequired(
                        cc,
                        mobile,
                        SignUpMode.MODE_VERIFICATION
                    )
                }) {
                    // Handle Error
                    errorMessage.value =
                        if (it is PMException) it.userMessage else context.getString(R.string.error_generic)
                })
        }
    }

    fun requestPhoneOtp(countryCode: String, phoneNumber: String) {
        val cc = countryCode.substring(1, countryCode.length)
        // Strips every non-digit, so "12-34 5" becomes "12345". The blank check below tests the
        // raw input, so "--" passes it and sends an empty number.
        val num = phoneNumber.replace("[^0-9]".toRegex(), "")
        if (phoneNumber.isBlank()) {
            errorMessage.value = context.getString(R.string.error_request_otp_msg)
            return
        }
        // Published only once input passes the blank check.
        EventBus.publish(PlainEvent(EventName.EVENT_LOGIN_PHONE_NUMBER_ENTERED))
        val loginObservable = signUpRemoteRepo.requestOtp(cc, num)
        loginObservable
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({
                // Uses full sign-up mode, unlike requestOtp, which uses verification mode.
                navigationEvents.value = LoginState.OtpRequired(
                    cc,
                    num,
                    SignUpMode.MODE_FULL_SIGN_UP
                )
            }) {
                // Handle Error
                errorMessage.value =
                    if (it is PMException) it.userMessage else context.getString(R.string.error_generic)
            }
            .addTo(disposables)
    }

    fun signIn(email: String, password: String) {
        // The email is checked before the password, so only the first failing field's error is
        // shown.
        if (email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            errorMessage.value = context.getString(R.string.error_email)
            return
        }
        if (password.isBlank()) {
            errorMessage.value = context.getString(R.string.error_password)
            return
        }
        viewModelScope.launch {
            // Stays true until the collector clears it on error or fetchSessionToken clears it
            // after success.
            loading.value = true
            loginRepository.loginViaEmail(email, password)
                .collect(LoginSessionCollector(this@LoginViewModel, email))
        }
    }

}
