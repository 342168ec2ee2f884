/*
 * Drops any throwable passed to invoke, with no side effects.
 */
package app.checkout.summary

internal object IgnoreErrorThree : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {}
}
