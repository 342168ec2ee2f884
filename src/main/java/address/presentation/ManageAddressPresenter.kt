/*
 * Pushes address state to an attached AddressView, taking the fallback address from the saved
 * default in UserPrefs. Every call goes through the nullable held view, so a call made while no
 * view is attached does nothing.
 */
package address.presentation

import android.app.Activity
import android.content.Intent
import app.address.AddressView
import app.di.factory.DisposableValueHolder
import app.prefs.UserPrefs
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.lorvinix.valbenex.ui.manageaddress.ManageAddressActivity
import javax.inject.Inject

class ManageAddressPresenter @Inject constructor(private val valbenexPreferences: UserPrefs) : DisposableValueHolder<AddressView>() {
    fun onSaveClicked() {
        // Passes true only when no default address has been saved yet.
        value?.showLoading(valbenexPreferences.defaultAddress == null)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1001 is handled; results for any other code are ignored.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                value?.showAddress(ManageAddressActivity.getAddress(data))
            }
        }
    }

    fun onAddressReceived(response: AddressResponse?) {
        // Only a null response falls back to the saved default address; a non-null response is not
        // shown here.
        if (response == null) {
            value?.showAddress(valbenexPreferences.defaultAddress)
        }
    }
}
