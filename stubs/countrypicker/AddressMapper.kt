package countrypicker

/**
 * Stand-in for the country-picker library's country entry (countrypicker.*, not served by any
 * registry here): the country the user picked, as handed to [CountryPickerListener.setCountryCode].
 */
class AddressMapper(val countryName: String)
