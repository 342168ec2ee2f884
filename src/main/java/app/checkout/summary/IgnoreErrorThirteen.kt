/*
 * Empty error handler; invoking it with any throwable does nothing.
 */
package app.checkout.summary

internal object IgnoreErrorThirteen : (Throwable) -> Unit {
  override fun invoke(p1: Throwable) {}
}
