/*
 * Holds one contact's details and a mutable selection flag; because the flag is a constructor
 * property, toggling it changes equals and hashCode.
 */
package app.contact

data class ContactInfo(
    val id: Long,
    val name: String?,
    val number: String?,
    val email: String?,
    private var isSelected: Boolean = false
) {

    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    fun isSelected(): Boolean {
        return isSelected
    }
}
