/*
 * Rebuilds rating and feedback from a Bundle. It throws IllegalArgumentException if either key is
 * missing or if feedback is null.
 */
package app.sollarix.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class SollaRixSuccessFragmentArgs(val rating: Int, val feedback: String) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SollaRixSuccessFragmentArgs {
      bundle.classLoader = SollaRixSuccessFragmentArgs::class.java.classLoader
      val __rating : Int
      // The key check matters because getInt returns 0 for a missing key, which would look like a
      // real rating of 0.
      if (bundle.containsKey("rating")) {
        __rating = bundle.getInt("rating")
      } else {
        throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
      }
      val __feedback : String?
      if (bundle.containsKey("feedback")) {
        __feedback = bundle.getString("feedback")
        // getString returns null if the key holds null or a value that is not a string, and both
        // cases are rejected here.
        if (__feedback == null) {
          throw IllegalArgumentException("Argument \"feedback\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"feedback\" is missing and does not have an android:defaultValue")
      }
      return SollaRixSuccessFragmentArgs(__rating, __feedback)
    }
  }
}
