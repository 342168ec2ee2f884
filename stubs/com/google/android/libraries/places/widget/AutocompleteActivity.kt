// Stand-in for the Places SDK's old Autocomplete screen (removed in Places 6.x, not served by the registry):
// a plain screen with an address field and an OK button. A typed US address "<street>, <city>, <ST> <zip>"
// becomes a Place (id derived from the text, name, formatted address, address components) returned with
// RESULT_OK; text it can't read shows an error on the field and the screen stays.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import java.util.Locale
import java.util.UUID

/** Address entry screen opened by [Autocomplete.IntentBuilder]. */
class AutocompleteActivity : Activity() {

    private lateinit var addressField: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addressField = EditText(this).apply {
            hint = "123 Main St, Springfield, IL 62701"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        }
        val ok = Button(this).apply {
            setText(android.R.string.ok)
            setOnClickListener { onOk() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(addressField, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(ok, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        })
    }

    private fun onOk() {
        val place = parse(addressField.text.toString())
        if (place == null) {
            addressField.error = "Enter the address as: street, city, state zip"
            return
        }
        setResult(RESULT_OK, Intent().putExtra(Autocomplete.EXTRA_PLACE, place))
        finish()
    }

    /** Reads "<number> <street>, <city>, <ST> <zip>"; null when the text has another form. */
    private fun parse(text: String): Place? {
        val match = ADDRESS.matchEntire(text.trim()) ?: return null
        val (number, route, city, stateRaw, zip) = match.destructured
        val state = stateRaw.uppercase(Locale.US)
        val street = "$number $route"
        val formatted = "$street, $city, $state $zip"
        val country = intent.getStringExtra(Autocomplete.EXTRA_COUNTRY)?.uppercase(Locale.US) ?: "US"
        val fields = intent.getStringArrayListExtra(Autocomplete.EXTRA_FIELDS)?.toSet()
        fun wanted(field: Place.Field) = fields == null || field.name in fields
        fun component(name: String, shortName: String, type: String) =
            AddressComponent.builder(name, listOf(type)).setShortName(shortName).build()

        val builder = Place.builder()
        if (wanted(Place.Field.ID)) builder.setId("local:" + UUID.nameUUIDFromBytes(formatted.lowercase(Locale.US).toByteArray()))
        if (wanted(Place.Field.DISPLAY_NAME)) builder.setDisplayName(street)
        if (wanted(Place.Field.FORMATTED_ADDRESS)) builder.setFormattedAddress(formatted)
        if (wanted(Place.Field.ADDRESS_COMPONENTS)) builder.setAddressComponents(AddressComponents.newInstance(listOf(
            component(number, number, "street_number"),
            component(route, route, "route"),
            component(city, city, "locality"),
            component(state, state, "administrative_area_level_1"),
            component(zip, zip, "postal_code"),
            component(Locale("", country).displayCountry, country, "country"),
        )))
        return builder.build()
    }

    companion object {
        /** Result code when the search failed; [Autocomplete.getStatusFromIntent] tells why. */
        const val RESULT_ERROR = 2

        private val ADDRESS = Regex("""(\d+[A-Za-z]?)\s+([^,]+?)\s*,\s*([^,]+?)\s*,\s*([A-Za-z]{2})\s+(\d{5}(?:-\d{4})?)""")
    }
}
