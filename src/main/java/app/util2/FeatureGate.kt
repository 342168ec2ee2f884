/*
 * Holds a process-wide flag that every throttled click listener checks and toggles.
 */
package app.util2

class FeatureGate {

  companion object {
    private var enabled = true

    fun isEnabled() = enabled

    fun setEnabled(isEnabled: Boolean) {
      enabled = isEnabled
    }

  }
}
