package countrypicker

/**
 * Stand-in for the country-picker library's callback (countrypicker.*, not served by any registry
 * here): receives the country chosen in [CountryPicker].
 */
interface CountryPickerListener {
    fun setCountryCode(countryDialInfo: AddressMapper?)
}
