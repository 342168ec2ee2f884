/*
 * Discards every throwable it receives, performing no work on invoke.
 */
package app.checkout.summary

internal object IgnoreErrorNine : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {}
}
