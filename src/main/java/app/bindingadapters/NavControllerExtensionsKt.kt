/*
 * Guards NavController navigation: an action runs only if its target id is found in the graph
 * around the current destination, with zero standing for no target.
 */
package app.bindingadapters

import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavGraph

// Navigates only when the action's destination exists in the current graph.
fun NavController.navigateSafe(@IdRes actionId: Int, bundle: Bundle? = null) {
  val action = currentDestination?.getAction(actionId)
  val destination = action?.destinationId.valueOrDefault()
  Log.d("navigation", "navigateSafe: destination: $destination, current: $currentDestination")
  currentDestination?.let { navDestination ->
    val parent = (navDestination as? NavGraph ?: navDestination.parent)
    if (destination != 0 && parent != null && parent.findNode(destination) != null) {
      navigate(actionId, bundle)
    }
  }
}

fun Int?.valueOrDefault(i: Int = 0) = this ?: i
