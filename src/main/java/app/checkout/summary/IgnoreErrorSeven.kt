/*
 * Takes any throwable and returns immediately without acting on it.
 */
package app.checkout.summary

internal object IgnoreErrorSeven : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {}
}
