/*
 * Logging entry point whose methods all forward to Timber at debug, error or warning level, so
 * output goes wherever the planted trees send it.
 */
package logging

import timber.log.Timber

/**
 * The app's log: a thin layer over Timber, so that whatever tree the app plants receives every line.
 */
object Logger {

  class Tagged internal constructor(private val tag: String) {
    /**
     * Timber.tag applies to the next call only, so the tag is set right before every message.
     */
    fun log(message: String) = Timber.tag(tag).d(message)
  }

  @JvmStatic
  fun tag(tag: String) = Tagged(tag)

  @JvmStatic
  fun log(message: String) = Timber.d(message)

  @JvmStatic
  fun log(throwable: Throwable?) = Timber.d(throwable)

  /**
   * args go to Timber, which formats them into message.
   */
  @JvmStatic
  fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

  @JvmStatic
  fun d(throwable: Throwable?) = Timber.d(throwable)

  @JvmStatic
  fun e(message: String?) = Timber.e(message)

  @JvmStatic
  fun error(throwable: Throwable?) = Timber.e(throwable)

  @JvmStatic
  fun errorWithMessage(throwable: Throwable?, message: String) = Timber.e(throwable, message)

  @JvmStatic
  fun logError(throwable: Throwable?) = Timber.e(throwable)

  @JvmStatic
  fun logw(message: String) = Timber.w(message)

  @JvmStatic
  fun warn(message: String, throwable: Throwable?) = Timber.w(throwable, message)
}
