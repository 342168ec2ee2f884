package app.login.email.view

import app.di.factory.MvpView

/**
 * A screen where the user enters an e-mail address; EmailLoginPresenter tells it when the address
 * has been saved.
 */
interface EmailAddressView : MvpView {
    fun onEmailSaved()
}
