/*
 * Accepts a throwable and does nothing with it at all.
 */
package app.checkout.summary

internal object IgnoreErrorFour : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {}
}
