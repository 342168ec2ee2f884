/*
 * Ignores any throwable given to invoke; nothing is logged or rethrown.
 */
package app.checkout.summary

internal object IgnoreErrorFourteen : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {}
}
