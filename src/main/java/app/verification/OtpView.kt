/*
 * View contract for the OTP screen: messages, title and description resources, loading and button
 * state, resend state as a Single, and closing or starting fragments.
 */
package app.verification

import androidx.fragment.app.Fragment
import app.di.factory.MvpView
import io.reactivex.Single

interface OtpView : MvpView {
    fun showMessage(message: String)
    fun setDescription(descriptionRes: Int)
    fun setTitle(titleRes: Int)
    fun setLoading(isPasswordResetInProgress: Boolean)
    fun setButtonEnabled(enabled: Boolean)
    fun showBlockingProgress()
    fun observeResendState(): Single<Boolean>
    fun closeActivity(resultCode: Int = 0)
    fun startFragmentForResult(loginFragment: Fragment, i: Int, commit: Int)
    fun hideKeyboard(): Unit?
}
