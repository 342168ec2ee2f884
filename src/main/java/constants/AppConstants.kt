/*
 * Holds one fixed code; every read of appCode returns 19092.
 */
package constants

class AppConstants {
    companion object {
        val appCode : Int
            get() {
                return 19092
            }
    }
}
