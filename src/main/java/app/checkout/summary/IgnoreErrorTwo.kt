/*
 * Error consumer that ignores its throwable and does nothing when invoked.
 */
package app.checkout.summary

internal object IgnoreErrorTwo : (Throwable) -> Unit {
  @Suppress("UNUSED_PARAMETER")
  override fun invoke(e: Throwable) {}
}
