/*
 * Three states, each paired with a fixed integer code that getCode returns.
 */
package app.navigation.args

enum class AddressDismissState(private val code :Int) {
    NOT_DISPLAYED_AT_ALL(0),
    DISMISSED_INITIALLY(1),
    DISMISSED_AFTER_5_ADDRESS(2)
    ;

    fun getCode(): Int = code
}
