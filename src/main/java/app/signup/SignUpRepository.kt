/*
 * Wraps SignUpService calls for the sign-up flow: requesting and verifying an OTP, resetting a
 * password and creating the customer. Each call runs its request on the IO scheduler, delivers
 * results on the Android main thread and passes through ResponseErrorTransformer. signUp also
 * reads the stored referral amount and signup code from LifetimePrefs.
 */
package app.signup

import javax.inject.Inject
import app.di.factory.ResponseErrorTransformer
import app.prefs.LifetimePrefs
import auth.model.VerifyOtpResponse
import com.valbenex.app.onboardingv2.signup.service.SignUpService
import customer.CustomerResponse
import io.reactivex.Observable

class SignUpRepository @Inject constructor(
    private val signUpService: SignUpService,
    private val lifeTimePreferences: LifetimePrefs
) {
    fun requestOtp(countryCode: String, mobileNumber: String): Observable<Unit> {
        // subscribeOn takes effect wherever it sits in the chain, so the request still starts on
        // the IO scheduler even though it is listed after observeOn.
        return signUpService.generateOTP(
                mapOf(
                        "country_code" to countryCode,
                        "phone_number" to mobileNumber
                )
        )
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    fun resetPassword(email: String): Observable<Unit> {
        return signUpService.resetPassword(
                mapOf("email" to email)
        )
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    fun verifyOtp(
        countryCode: String,
        mobileNumber: String,
        otp: String
    ): Observable<VerifyOtpResponse> {
        return signUpService.verifyOTP(countryCode, mobileNumber, otp)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }

    fun signUp(
        onBoardToken: String, firstName: String,
        lastName: String
    ): Observable<CustomerResponse> {
        // Stays null when the stored amount is exactly 0.0f, so the key is passed with a null
        // value; a stored 5.0f is passed as 5.0f.
        var referralAmount: Float? = null
        if (lifeTimePreferences.referralAmount != 0.0f) referralAmount =
            lifeTimePreferences.referralAmount.toFloat()
        // A blank signup code such as "  " becomes null for referral_code; any other code is
        // passed as stored.
        return signUpService.createCustomer(
                mapOf(
                        "onboard_token" to onBoardToken,
                        "first_name" to firstName,
                        "last_name" to lastName,
                        "referral_amount" to referralAmount,
                        "referral_code" to if (lifeTimePreferences.signupCode.isBlank()
                                ) null else lifeTimePreferences.signupCode
                )
        )
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(ResponseErrorTransformer())
    }
}
