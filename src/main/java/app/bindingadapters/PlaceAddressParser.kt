/*
 * Pulls city, state, zip code, street number and route out of a place's address components once,
 * at construction, and offers a check that the zip code and place id are both set.
 */
package app.bindingadapters

import com.google.android.libraries.places.api.model.Place
import timber.log.Timber

class PlaceAddressParser(val place: Place) {
  var city: String? = null
    private set
  var state: String? = null
    private set
  var zipCode: String? = null
    private set
  var streetNumber: String? = null
    private set
  var route: String? = null
    private set

  init {
    // With no address components, every field stays null.
    val addressComponents = place.addressComponents?.asList()
    // For each type, the first matching component in list order wins, because every check requires
    // its field to be still null.
    addressComponents?.forEach {
      if (city == null && it.types.contains("locality")) {
        city = it.name
      }
      // Serves as a fallback only in list order: an earlier administrative_area_level_3 component
      // sets city, and a later locality then cannot replace it.
      if (city == null && it.types.contains("administrative_area_level_3")) {
        city = it.name
      }
      if (state == null && it.types.contains("administrative_area_level_1")) {
        state = it.name
      }
      if (zipCode == null && it.types.contains("postal_code")) {
        zipCode = it.name
      }
      if (streetNumber == null && it.types.contains("street_number")) {
        streetNumber = it.name
      }
      if (route == null && it.types.contains("route")) {
        route = it.name
      }
    }
    Timber.d("City-%s, state-%s, zip-%s, addressStreetNumber-%s, address2-%s",
        city, state, zipCode, streetNumber, route)
  }

  // True when both the zip code and the place id are non-blank.
  fun isZipAndIdPresent(): Boolean {
    return fun(): Boolean {
      // isNullOrBlank also rejects whitespace, so a zip code of " " makes this return false.
      if (zipCode != null && !zipCode!!.isNullOrBlank() && place.id != null && !place.id!!.isNullOrBlank()) {
        return true
      }
      return false
    }()
  }
}
