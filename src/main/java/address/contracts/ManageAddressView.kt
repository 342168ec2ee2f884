/*
 * View contract for showing messages and errors, stopping rotation and hiding loading.
 */
package address.contracts

import app.di.factory.MvpView

interface ManageAddressView : MvpView {
    fun showMessage(msg: String?)
    fun stopRotation()
    fun showError(msg: String)
    fun hideLoading()
}
