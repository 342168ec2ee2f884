/*
 * Checks a new password against its confirmation, then sends it as a customer update; the held
 * callback receives errors, progress and confirmation, and each call to it is skipped while no
 * callback is held.
 */
package ui.password

import app.analytics3.EventName
import app.analytics3.PlainEvent
import app.data2.CustomerUpdateRepository
import app.di.factory.DisposableValueHolder
import app.funnel.callback.SelectionCallback
import com.valbenex.app.error.PMException
import events.EventBus
import state.StateHolder
import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(
  private val updateCustomer: CustomerUpdateRepository,
) : DisposableValueHolder<SelectionCallback>() {
  @Suppress("UNUSED_PARAMETER")
  fun changePassword(password: String, confirmPassword: String, stateHolder: StateHolder?) {
    // Blank means empty or whitespace only; checking stops at the first failure.
    if (password.isBlank() || confirmPassword.isBlank()) {
      value?.showError(PMException(-1, "Passwords can not be blank!"))
      return
    }
    if (password != confirmPassword) {
      value?.showError(PMException(-1, "Passwords are not same!"))
      return
    }
    // Progress shows on subscribe and hides on finish, after either success or error.
    updateCustomer.updateDetails(CustomerUpdateRepository.CustomerUpdateBody(password = password))
      .doOnSubscribe { value?.showProgress() }
      .doFinally { value?.hideProgress() }
      .subscribe(
        {
          // Publishes the set-password event before onConfirm is called.
          EventBus.publish(PlainEvent(EventName.EVENT_FORGOT_PASSWORD_ACTION_SET_PASSWORD))
          value?.onConfirm()
        },
        { e -> value?.showThrowable(e) },
      )
  }
}
