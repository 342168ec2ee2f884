/*
 * No-op error consumer: the throwable passed in is ignored.
 */
package app.checkout.summary

internal object IgnoreErrorSix : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {}
}
