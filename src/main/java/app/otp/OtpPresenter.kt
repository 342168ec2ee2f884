/*
 * Drives a one-time-code screen: resending a code, verifying an entered code, and closing the
 * screen on failure or dismissal. Each request is an Rx stream from the sign-up repository. Its
 * subscription is added to the inherited composite disposable, and results go to a view that may
 * already be gone. The caller's StateHolder supplies the phone data and receives the onboard
 * token.
 */
package app.otp

import app.analytics3.EventName
import app.analytics3.PlainEvent
import app.data2.SessionTokenRepository
import app.di.factory.DisposableValueHolder
import app.media2.DisposableUtils
import app.prefs.UserPrefs
import app.signup.SignUpRepository
import app.ui.view.FlowView
import com.valbenex.app.error.PMException
import events.EventBus
import signup.SignUpMode
import signup.VerificationStep
import state.StateHolder
import javax.inject.Inject

class OtpPresenter @Inject constructor(
    private val signUpRemoteRepo: SignUpRepository,
    private val valbenexPreferences: UserPrefs,
    private val getSessionToken: SessionTokenRepository,
) :
    DisposableValueHolder<FlowView>() {

    fun onRequestFailed(exception: Exception) {
        view?.closeScreen()
    }

    fun onDismissError() {
        view?.closeScreen()
    }

    fun resendOtp(communicator: StateHolder?) {
        // A null holder means there is no phone data, so no event is published and no request is
        // made.
        communicator ?: return
        EventBus.publish(PlainEvent(EventName.EVENT_RESEND_OTP))
        // The country code falls back to "1" and the phone number to an empty string. Progress
        // shows on subscribe and hides in doFinally, after both success and error.
        val disposable = signUpRemoteRepo.requestOtp(
            communicator.state.countryCode ?: "1",
            communicator.state.phoneNumber ?: ""
        ).doOnSubscribe { view?.showProgress() }
            .doFinally { view?.hideProgress() }
            .subscribe(
                { view?.showError("OTP sent!") },
                { throwable -> view?.showThrowable(throwable) })
        DisposableUtils.addTo(disposable, compositeDisposable)
    }

    fun verifyOtp(OTP: String, communicator: StateHolder) {
        // Empty input is rejected locally with code -1, before any request is made.
        if (OTP.length == 0) {
            view?.showThrowable(PMException(-1, "OTP can not be empty"))
            return
        }
        view?.showProgress()
        // The phone number must already be set in the state, because the !! throws on null.
        val disposable = signUpRemoteRepo.verifyOtp(
            communicator.state.countryCode ?: "1",
            communicator.state.phoneNumber!!, OTP
        ).subscribe({ verifyOtpResponse ->
            EventBus.publish(PlainEvent(EventName.EVENT_LOGIN_VERIFIED_OTP))
            // An onboard token wins over a refresh token when both are present. It is stored in
            // the shared state so the name step can follow.
            if (verifyOtpResponse.onboardToken != null) {
                communicator.state.onboardToken = verifyOtpResponse.onboardToken
                view?.hideProgress()
                view?.showAddress(VerificationStep.ENTER_NAME)
            } else if (verifyOtpResponse.refreshToken != null) {
                EventBus.publish(PlainEvent(EventName.EVENT_LOGIN_EXISITING_USER_LOGIN))
                // Both !! assume the customer id arrives together with the refresh token. Progress
                // stays visible until the chained session-token request ends.
                valbenexPreferences.refreshToken = verifyOtpResponse.refreshToken!!
                valbenexPreferences.customerId = verifyOtpResponse.id!!
                val res = getSessionToken.fetchSessionToken()
                val sessionDisposable = res.subscribe({
                    // Verification mode moves on to password reset; any other mode finishes login.
                    if (communicator.state.mode == SignUpMode.MODE_VERIFICATION) {
                        view?.showAddress(VerificationStep.RESET_PASSWORD)
                    } else view?.onLoginSuccess()
                    view?.hideProgress()
                }, { throwable ->
                    view?.hideProgress()
                    view?.showThrowable(throwable)
                })
                DisposableUtils.addTo(sessionDisposable, compositeDisposable)
            } else {
                view?.hideProgress()
                view?.showError("Verification failed")
            }
        }, { throwable ->
            view?.hideProgress()
            view?.showThrowable(throwable)
        })
        DisposableUtils.addTo(disposable, compositeDisposable)
    }

    fun submitOtp(otp: String, communicator: StateHolder) {
        verifyOtp(otp, communicator)
        // The code is shown as soon as verifyOtp returns. That is before the asynchronous result,
        // and even when the empty check rejected the code.
        view?.showMessage(otp)
    }

    fun showOtpInput() {
        view?.finishView()
    }
}
