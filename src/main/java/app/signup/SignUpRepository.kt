package app.signup

import app.di.factory.ResponseErrorTransformer
import app.prefs.LifetimePrefs
import auth.model.VerifyOtpResponse
import com.valbenex.app.onboardingv2.signup.service.SignUpService
import customer.CustomerResponse
import io.reactivex.n_2

class SignUpRepository(
    private val signUpService: SignUpService,
    private val lifeTimePreferences: LifetimePrefs
) {
    /**
     * All four requests share one chain: subscribe on one scheduler, observe on another, then
     * compose ResponseErrorTransformer.
     */
    fun requestOtp(countryCode: String, mobileNumber: String): n_2<Unit> {
        return signUpService.generateOTP(
                mapOf(
                        "country_code" to countryCode,
                        "phone_number" to mobileNumber
                )
        )
            .observeOn(vp.a_2.a())
            .subscribeOn(rq.a_2.b())
            .compose(ResponseErrorTransformer())
    }

    fun resetPassword(email: String): n_2<Unit> {
        return signUpService.resetPassword(
                mapOf("email" to email)
        )
            .observeOn(vp.a_2.a())
            .subscribeOn(rq.a_2.b())
            .compose(ResponseErrorTransformer())
    }

    fun verifyOtp(
        countryCode: String,
        mobileNumber: String,
        otp: String
    ): n_2<VerifyOtpResponse?> {
        return signUpService.verifyOTP(countryCode, mobileNumber, otp)
            .observeOn(vp.a_2.a())
            .subscribeOn(rq.a_2.b())
            .compose(ResponseErrorTransformer())
    }

    fun signUp(
        onBoardToken: String, firstName: String,
        lastName: String
    ): n_2<CustomerResponse> {
        // A stored referral amount of exactly 0.0f counts as absent and is sent as null.
        var referralAmount: Float? = null
        if (lifeTimePreferences.referralAmount != 0.0f) referralAmount =
            lifeTimePreferences.referralAmount
        // A blank signup code is also sent as null. The two referral fields are checked
        // separately, so either can be present without the other.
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
            .observeOn(vp.a_2.a())
            .subscribeOn(rq.a_2.b())
            .compose(ResponseErrorTransformer())
    }
}
