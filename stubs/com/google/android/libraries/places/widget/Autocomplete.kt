// Stand-in for the Places SDK's old Autocomplete screen (removed in Places 6.x, not served by the registry):
// builds the Intent that opens AutocompleteActivity and reads the picked Place (or the error status) from its result.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

/** Opens the address entry screen ([AutocompleteActivity]) and reads what it returns. */
object Autocomplete {
    internal const val EXTRA_MODE = "places.autocomplete.mode"
    internal const val EXTRA_FIELDS = "places.autocomplete.fields"
    internal const val EXTRA_COUNTRY = "places.autocomplete.country"
    internal const val EXTRA_PLACE = "places.autocomplete.place"
    internal const val EXTRA_STATUS = "places.autocomplete.status"

    /** Intent for the screen; only [fields] are filled in on the returned Place. */
    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        private var country: String? = null

        /** Limits the addresses to one country (ISO 3166 alpha-2 code, e.g. "US"). */
        fun setCountry(country: String?) = apply { this.country = country }

        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
            .putExtra(EXTRA_MODE, mode.name)
            .putExtra(EXTRA_FIELDS, ArrayList(fields.map { it.name }))
            .putExtra(EXTRA_COUNTRY, country)
    }

    /** The Place of a RESULT_OK result. */
    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place = intent.getParcelableExtra(EXTRA_PLACE)!!

    /** The error of an [AutocompleteActivity.RESULT_ERROR] result. */
    @JvmStatic
    fun getStatusFromIntent(intent: Intent): Status =
        intent.getParcelableExtra(EXTRA_STATUS) ?: Status.RESULT_INTERNAL_ERROR
}
