package app.contact

/**
 * A section header of the contact list: the first letter (upper case) that the contacts under it start with.
 */
data class ContactHeaderInfo(val text: String)
