/*
 * Consumes a Unit value and does nothing; invoke delegates to handleResult.
 */
package app.checkout.summary

internal object EmptyUnitConsumer : (Unit) -> Unit {
  @Suppress("UNUSED_PARAMETER")
  fun handleResult(unused: Unit) {}

  override fun invoke(unused: Unit) {
    handleResult(unused)
  }
}
