/*
 * Swallows any throwable passed in; the call has no effect.
 */
package app.checkout.summary

internal object IgnoreErrorEleven : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {}
}
