/*
 * Validates an entered email address, saves it through the customer update repository, and reports
 * progress, success or failure to the attached view. Each view call goes through the nullable
 * value, so it is skipped when no view is attached, and the request's subscription is added to
 * disposables.
 */
package app.login.email

import android.os.Bundle
import app.analytics3.EventName
import app.analytics3.PlainEvent
import app.data2.CustomerUpdateRepository
import app.di.factory.DisposableValueHolder
import events.EventBus
import app.login.email.view.EmailAddressView
import app.media2.DisposableUtils
import app.media2.TextFormatter
import app.prefs.UserPrefs
import com.valbenex.app.error.PMException
import javax.inject.Inject

class EmailLoginPresenter @Inject constructor(
    private val updateCustomer: CustomerUpdateRepository,
    private val valbenexPreferences: UserPrefs
) : DisposableValueHolder<EmailAddressView>() {

    fun submitEmail(emailId: String) {
        // Blank or malformed input shows an error with code -1 and sends no request.
        if (emailId.isBlank() || !TextFormatter.isValidEmail(emailId)) {
            value?.showError(PMException(-1, "Enter a valid email address"))
            return
        }
        DisposableUtils.addTo(updateCustomer.updateDetails(CustomerUpdateRepository.CustomerUpdateBody(emailId))
            .doOnSubscribe { value?.showProgress() }
            .doFinally { value?.hideProgress() }
            .subscribe({
                value?.onEmailSaved()
                val eventData = Bundle()
                eventData.putString("email", emailId)
                EventBus.publish(PlainEvent(EventName.EVENT_LOGIN_EMAIL_ENTERED, eventData))
            }) { value?.showThrowable(it) }, disposables)
    }
}
