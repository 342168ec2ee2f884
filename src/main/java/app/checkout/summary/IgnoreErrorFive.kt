/*
 * Error consumer with an empty body, so every throwable is ignored.
 */
package app.checkout.summary

internal object IgnoreErrorFive : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {}
}
