/*
 * Contract for a login screen that shows errors and hints and clears its input fields.
 */
package app.login.view

import app.di.factory.MvpView

interface LoginView : MvpView {
  fun showError(string: String)
  fun clearFields()
  fun showHint(input: String)
}
