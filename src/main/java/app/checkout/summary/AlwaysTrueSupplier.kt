/*
 * Stateless function object whose invoke returns true on every call.
 */
package app.checkout.summary

internal object AlwaysTrueSupplier : () -> Boolean {
  override fun invoke(): Boolean = true
}
