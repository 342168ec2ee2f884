package countrypicker

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import java.util.Locale

/**
 * Stand-in for the country-picker library's dialog (countrypicker.*, not served by any registry
 * here): lists the ISO countries by display name and reports the pick to the fragment (or else the
 * activity) given to the [Builder], when it is a [CountryPickerListener].
 */
class CountryPicker private constructor(
    private val activity: Activity?,
    private val fragment: Fragment?,
) {

    fun show(activity: Activity) {
        val names = Locale.getISOCountries()
            .map { Locale("", it).displayCountry }
            .sorted()
        val listener = (fragment as? CountryPickerListener) ?: (this.activity as? CountryPickerListener)
        AlertDialog.Builder(activity)
            .setItems(names.toTypedArray()) { dialog, which ->
                listener?.setCountryCode(AddressMapper(names[which]))
                dialog.dismiss()
            }
            .show()
    }

    class Builder {
        private var activity: Activity? = null
        private var fragment: Fragment? = null

        fun setActivity(activity: Activity) = apply { this.activity = activity }

        fun setFragment(fragment: Fragment) = apply { this.fragment = fragment }

        fun build() = CountryPicker(activity, fragment)
    }
}
