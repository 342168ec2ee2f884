/*
 * Receives a throwable and ignores it, leaving all state unchanged.
 */
package app.checkout.summary

internal object IgnoreErrorTen : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {}
}
