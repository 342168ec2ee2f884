/*
 * Builds the navigation action to the add-card screen. The factory wraps the animation flag in a
 * private NavDirections, whose arguments getter puts that flag into a new Bundle on every read.
 */
package com.lorvinix.valbenex.ui.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.generated.ResourceIds

class CardListFragmentDirections private constructor() {
  private data class ToAddCardFragment(
    val shouldAnimate: Boolean = true
  ) : NavDirections {
    override val actionId: Int = ResourceIds.toAddCardFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldAnimate", this.shouldAnimate)
        return result
      }
  }

  companion object {
    fun actionToAddCardFragment(shouldAnimate: Boolean = true): NavDirections =
        ToAddCardFragment(shouldAnimate)
  }
}
