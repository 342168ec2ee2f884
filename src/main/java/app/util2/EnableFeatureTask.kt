/*
 * Reopens the shared click gate when posted by setThrottledClickListener.
 */
package app.util2

object EnableFeatureTask : Runnable {
  override fun run() {
    FeatureGate.setEnabled(true)
  }
}
