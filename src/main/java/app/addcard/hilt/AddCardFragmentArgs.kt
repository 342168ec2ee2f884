/*
 * Holds the single navigation argument that tells the add-card screen whether to animate, read out
 * of a Bundle by fromBundle. Equality, hashing and the string form all depend only on that flag.
 */
package app.addcard.hilt

import android.os.Bundle
import androidx.navigation.NavArgs

class AddCardFragmentArgs(
  val shouldAnimate: Boolean
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddCardFragmentArgs) return false

    if (shouldAnimate != other.shouldAnimate) return false

    return true
  }

  override fun hashCode(): Int {
    return shouldAnimate.hashCode()
  }

  override fun toString(): String {
    return "AddCardFragmentArgs(shouldAnimate=$shouldAnimate)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddCardFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = AddCardFragmentArgs::class.java.classLoader
      val __shouldAnimate : Boolean
      if (bundle.containsKey("shouldAnimate")) {
        __shouldAnimate = bundle.getBoolean("shouldAnimate")
      } else {
        // The argument has no default, so a bundle without the key fails here instead of yielding
        // false.
        throw IllegalArgumentException("Required argument \"shouldAnimate\" is missing and does not have an android:defaultValue")
      }
      return AddCardFragmentArgs(__shouldAnimate)
    }
  }
}
