/*
 * Builds the navigation directions used to leave the checkout summary screen. Each companion
 * factory wraps its arguments in a private NavDirections data class. That class's actionId picks
 * the navigation action, and its arguments getter packs the values into a Bundle under fixed
 * string keys. Callers only see NavDirections, so the key strings must match what each destination
 * reads.
 */
package com.lorvinix.valbenex.ui.order.checkoutsummary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorvinix.valbenex.ui.payment.CardListMode
import java.io.Serializable
import app.generated.ResourceIds

class CheckoutSummaryFragmentDirections private constructor() {
  private data class ToValbenexOrderSuccess(
    public val jobId: String,
    public val details: String
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.toValbenexOrderSuccess

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so edits to a returned Bundle are not
        // kept.
        val result = Bundle()
        result.putString("jobId", this.jobId)
        result.putString("details", this.details)
        return result
      }
  }

  private data class ToCardListFragment(
    public val mode: CardListMode = CardListMode.CHOOSE
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.toCardListFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The mode goes in as Parcelable if CardListMode implements it, otherwise as Serializable.
        // If it implements neither, the Bundle stays empty and no mode is sent.
        if (Parcelable::class.java.isAssignableFrom(CardListMode::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CardListMode::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        }
        return result
      }
  }

  private data class ToAddCardFragment(
    public val shouldAnimate: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.toAddCardFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldAnimate", this.shouldAnimate)
        return result
      }
  }

  public companion object {
    public fun toValbenexOrderSuccess(jobId: String, details: String): NavDirections =
        ToValbenexOrderSuccess(jobId, details)

    /**
     * With no mode passed, the card list opens in CHOOSE mode.
     */
    public fun toCardList(mode: CardListMode = CardListMode.CHOOSE): NavDirections =
        ToCardListFragment(mode)

    public fun toAddCard(shouldAnimate: Boolean = false): NavDirections =
        ToAddCardFragment(shouldAnimate)
  }
}
