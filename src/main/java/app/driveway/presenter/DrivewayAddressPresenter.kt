/*
 * Holds one AddressParams and mirrors its address and two dropdown positions onto a SettingsView.
 * bindSealingData has to run first: until then sealingData is null, so the selection handlers and
 * the picker result change no data, although the selection handlers still send hint text to the
 * view. A picker result replaces the held address and shows its address string.
 */
package app.driveway.presenter

import javax.inject.Inject
import android.app.Activity
import android.content.Intent
import app.order.AddressParams
import app.prefs.UserPrefs
import app.di.factory.DisposableValueHolder
import app.view.SettingsView
import com.lorvinix.valbenex.ui.manageaddress.ManageAddressActivity

class DrivewayAddressPresenter @Inject constructor(private val preferences: UserPrefs) :
    DisposableValueHolder<SettingsView>() {
    /**
     * Set only by bindSealingData; while it is null, every write below is skipped by the safe
     * calls.
     */
    private var sealingData: AddressParams? = null

    fun passAddressId() {
        view?.showTitle(sealingData?.address?.id)
    }

     fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1001 with RESULT_OK and a non-null Intent is handled; any other result
        // leaves the address unchanged.
        if(requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null){
            sealingData?.address = ManageAddressActivity.getAddress(data)
            view?.showError(sealingData?.address?.addressString)
        }
    }

    fun openAddressPicker() {
       view?.clearFields()
    }

    fun onHeightSelected(position: Int) {
        sealingData?.width = position
        // Maps the position to a range label, e.g. 2 gives "Between 40 & 60 feet"; 4 or higher, or
        // a negative position, takes the else branch.
        val hintText = when (position) {
            0 -> "Less than 20 feet"
            1 -> "Between 20 & 40 feet"
            2 -> "Between 40 & 60 feet"
            3 -> "Between 60 & 80 feet"
            else -> "More than 80 feet"
        }
       view?.setSubtitle( hintText)
    }

     fun onWidthSelected(position: Int) {
        sealingData?.length = position
        // For example, 4 gives "Between 25 & 30 feet"; positions outside 0..5 take the else
        // branch.
        val hintText = when (position) {
            0 -> "Less than 10 feet"
            1 -> "Between 10 & 15 feet"
            2 -> "Between 15 & 20 feet"
            3 -> "Between 20 & 25 feet"
            4 -> "Between 25 & 30 feet"
            5 -> "More than 30 feet"
            else -> "More than 80 feet"
        }
        view?.setHint(hintText)
    }

    fun bindSealingData(data: AddressParams?) {
        sealingData = data
        // A null argument clears the held object and leaves the view untouched.
        if (data == null) return
        // Fall back to the saved default address when none was chosen yet
        if (data.address == null) {
            data.address = preferences.defaultAddress
        }
        view?.showError(data.address?.addressString)
        view?.setVisibility(data.width)
        view?.setColumns(data.length)
        // Replays both handlers so the hint texts match the stored positions; they also write
        // those same positions back into data.
        onHeightSelected(data.width)
        onWidthSelected(data.length)
        // The weight is pushed to the view only when it is non-null.
        data.weight?.toFloat()?.let { view?.setOpacity(it) }
    }
}
