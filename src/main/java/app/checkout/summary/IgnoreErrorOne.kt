/*
 * Error callback that drops its throwable and has no effect.
 */
package app.checkout.summary

internal object IgnoreErrorOne : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {}
}
