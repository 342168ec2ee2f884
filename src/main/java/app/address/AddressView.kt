/*
 * View contract: toggle a loading state and show an address response, which may be null.
 */
package app.address

import app.di.factory.MvpView
import com.lorvinix.valbenex.service.response.address.AddressResponse

interface AddressView: MvpView {
    fun showLoading(loading: Boolean)
    fun showAddress(response: AddressResponse?)
}
