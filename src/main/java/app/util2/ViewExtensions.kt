/*
 * Provides click helpers for views. setThrottledClickListener gates clicks through the shared
 * FeatureGate flag, which EnableFeatureTask reopens after a delay, and each accepted click plays
 * haptic feedback and a click sound before the listener runs.
 */
package app.util2

import android.view.HapticFeedbackConstants
import android.view.SoundEffectConstants
import android.view.View

fun View.performHaptic(haptic: Boolean) {
  isHapticFeedbackEnabled = true
  // With true, the system haptic setting is bypassed; with false, only the view's own flag is
  // bypassed, and that flag is set just above.
  performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
    if(haptic) HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING else HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING)
}

fun View.setThrottledClickListener(delay: Long = 250L, haptic : Boolean = false, listener: ((View) -> Unit)?) {
  // A null listener removes any click listener.
  listener ?: return setOnClickListener(null)

  setOnClickListener { view ->
    if (FeatureGate.isEnabled()) {
      FeatureGate.setEnabled(false)
      view.postDelayed(EnableFeatureTask, delay)
      view.performHaptic(haptic)
      view.playClickSound()
      listener(view)
    }
  }
}


/**
 * Plays a system click sound.
 */
fun View.playClickSound() {
  isSoundEffectsEnabled = true
  playSoundEffect(SoundEffectConstants.CLICK)
}
