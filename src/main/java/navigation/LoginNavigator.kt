package navigation

import app.di.factory.MvpView

/**
 * The sign-up name screen driven by SignUpPresenter; after a successful sign-up it moves the flow
 * on to the e-mail step.
 */
interface LoginNavigator : MvpView {
    fun goToEnterEmail()
}
