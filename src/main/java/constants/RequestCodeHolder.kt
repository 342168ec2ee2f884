package constants

/**
 * The request code the order flows are started with, so the screen that started them (for example the home screen)
 * can tell their results apart; it is the app-wide [AppConstants.appCode].
 */
object RequestCodeHolder {
    fun toInt(): Int = AppConstants.appCode
}
