/*
 * Turns each Resource emitted by the email login flow into effects on the LoginViewModel that
 * started it. A SUCCESS carrying a customer publishes two analytics events and hands off to
 * onLoginSuccess. An ERROR clears loading and sets errorMessage.
 */
package com.lorvinix.valbenex.ui.onboarding.login

import customer.CustomerResponse
import app.analytics3.AnalyticsEvent
import app.analytics3.EventName
import app.analytics3.PlainEvent
import android.os.Bundle
import com.valbenex.common.base.Resource
import events.EventBus
import kotlinx.coroutines.flow.FlowCollector
import com.valbenex.app.R
import app.analytics2.ParamsEvent

// Handles each login result: on success logs the events and fetches the session, on error shows the message.
class LoginSessionCollector(
    private val model: LoginViewModel,
    private val email: String
):FlowCollector<Resource<CustomerResponse?>>{
    /**
     * Each emitted value is handled at once on the collecting coroutine; nothing is buffered.
     */
    override suspend fun emit(value: Resource<CustomerResponse?>) {
        handleSessionResult(value)
    }

    private fun handleSessionResult(resource: Resource<CustomerResponse?>) {
        // A SUCCESS with null data matches neither branch, so loading stays true as signIn set it.
        if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
            val customer = resource.data
            EventBus.publish(ParamsEvent(AnalyticsEvent.EVENT_USER_LOGGS_IN.label))
            EventBus.publish(
                PlainEvent(
                    EventName.EVENT_LOGIN_EXISITING_USER_LOGIN,
                    Bundle().apply {
                        putString("email", email)
                    }
                )
            )
            model.onLoginSuccess()
        }
        // Any status other than these two is ignored.
        if (resource.status == Resource.Status.ERROR) {
            val message = resource.message
            val errorCode = resource.errorCode
            val jobTypes = resource.jobTypes
            // Clears the spinner set in signIn, then shows the server message, or the generic
            // error string when it is null.
            model.loading.value = false
            model.errorMessage.value = message ?: model.context.getString(R.string.error_generic)
        }
    }
}
