/*
 * Screen contract for a verification flow: messages, errors, the address step, MvpView progress,
 * closing and login success.
 */
package app.ui.view

import app.di.factory.MvpView
import signup.VerificationStep

interface FlowView : MvpView {

    fun showMessage(message: String)

    fun showAddress(currentStep: VerificationStep)

    override fun showProgress()

    fun showError(errorMessage: String?)

    override fun hideProgress()

    fun finishView()

    fun closeScreen()

    fun onLoginSuccess()
}
