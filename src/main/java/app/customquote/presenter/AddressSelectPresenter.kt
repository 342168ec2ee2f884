/*
 * Keeps one QuoteRequest for a selection screen and mirrors its address, phone and selected items
 * into the attached view. bind has to run first: it stores the request, fills in a missing address
 * from the saved default, then shows the phone, the items and the address text. After that, an
 * address picker result (request code 1001) replaces the address, and onPhotosChanged writes the
 * item list back into the same request.
 */
package app.customquote.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.di.factory.DisposableValueHolder
import app.navigation.SelectionView
import app.prefs.UserPrefs
import app.quote2.QuoteRequest
import com.lorvinix.valbenex.ui.manageaddress.ManageAddressActivity
import javax.inject.Inject

class AddressSelectPresenter @Inject constructor(private val preferences: UserPrefs) : DisposableValueHolder<SelectionView>() {

    /**
     * Same object the caller passed to bind, so address and item changes made here also show in
     * the caller's request; while null, every write is skipped.
     */
    private var customQuoteData: QuoteRequest? = null

    private fun refreshAddressText() {
        value?.showToast(customQuoteData?.address?.addressString)
    }

    fun refreshAddressId() {
        value?.select(customQuoteData?.address?.id)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // address picked in ManageAddressActivity
            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // Only a successful result carrying data replaces the address; a cancel or
                        // a missing Intent leaves the old one.
                        customQuoteData?.address = ManageAddressActivity.getAddress(data)
                        refreshAddressText()
                    }
                }
            }
        }
    }

    fun onPhotosChanged(items: List<String>) {
        customQuoteData?.selectedItems = items
    }

    fun bind(job: QuoteRequest?, savedInstanceState: Bundle?) {
        customQuoteData = job
        // fall back to the stored default address
        if (job?.address == null) {
            customQuoteData?.address = preferences.defaultAddress
        }
        // Reads job rather than customQuoteData, but both point to the same request.
        value?.setSelected(job?.phone)
        customQuoteData?.selectedItems?.let { value?.setItems(it) }
        refreshAddressText()
    }

}
