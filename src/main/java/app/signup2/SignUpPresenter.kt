/*
 * Runs the name step of sign-up for a LoginNavigator. signUp needs both names non-blank and an
 * onboard token from the StateHolder; it then calls the sign-up repository, stores the returned
 * customer id and refresh token, publishes analytics events and fetches a session token before
 * moving to email entry. Progress shows on subscribe and hides on completion or error, errors
 * reach showThrowable, and the subscription joins disposables.
 */
package app.signup2

import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.analytics3.PlainEvent
import app.data2.SessionTokenRepository
import app.di.factory.DisposableValueHolder
import app.media2.DisposableUtils
import app.prefs.LifetimePrefs
import app.prefs.UserPrefs
import app.signup.SignUpRepository
import state.StateHolder
import com.valbenex.app.error.PMException
import events.EventBus
import navigation.LoginNavigator
import javax.inject.Inject

class SignUpPresenter @Inject constructor(private val signUpRemoteRepo: SignUpRepository,
                      private val plwozPreferance: UserPrefs,
                      private val lifeTimePreferences: LifetimePrefs,
                      private val getSessionToken: SessionTokenRepository) : DisposableValueHolder<LoginNavigator>() {

    fun reset() {
    }

    fun signUp(activityCommunicator: StateHolder, firstName: String, lastName: String) {
        if (!firstName.isBlank() && !lastName.isBlank()) {
            EventBus.publish(PlainEvent(EventName.EVENT_LOGIN_NAME_ENTERERED))
            // Without an onboard token the method returns silently, after the name-entered event
            // has already been published.
            val onboardToken = activityCommunicator.state.onboardToken ?: return
            val disposable = signUpRemoteRepo.signUp(onboardToken, firstName, lastName)
                .doOnNext {
                    plwozPreferance.customerId = it.customerId ?: ""
                    plwozPreferance.refreshToken = it.refreshToken ?: ""
                    // The invite event fires only when a sign-up code was stored; the code is
                    // cleared afterwards either way, so it is reported once.
                    if (!lifeTimePreferences.signupCode.isBlank()) {
                        EventBus.publish(CustomEvent(EventName.EVENT_INVITE_REDEEMED))
                    }
                    lifeTimePreferences.signupCode = ""
                    EventBus.publish(PlainEvent(EventName.EVENT_USER_REGISTER))
                }
                .flatMap {
                    getSessionToken.fetchSessionToken()
                }
                .doOnSubscribe{
                    value?.showProgress()
                }
                .doFinally {
                    value?.hideProgress()
                }
                .subscribe(
                    {
                        value?.goToEnterEmail()
                    },{
                        value?.showThrowable(it)
                    }
                )
            DisposableUtils.addTo(disposable, disposables)

        } else {
            value?.showError(PMException(-1, "Name can not be empty"))
        }
    }

}
