/*
 * Accepts any throwable and discards it without any side effect.
 */
package app.checkout.summary

internal object IgnoreErrorEight : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {}
}
