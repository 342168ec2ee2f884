/*
 * Accepts a throwable and discards it; invoke has no body.
 */
package app.checkout.summary

internal object IgnoreErrorTwelve : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {}
}
