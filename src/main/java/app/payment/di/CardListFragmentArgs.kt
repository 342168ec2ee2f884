/*
 * Holds the card-list screen's single navigation argument and rebuilds it from a Bundle: a missing
 * "mode" key falls back to CHOOSE, while a key that is present but null is rejected with an
 * IllegalArgumentException.
 */
package app.payment.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorvinix.valbenex.ui.payment.CardListMode
import java.io.Serializable

data class CardListFragmentArgs(
    val mode: CardListMode = CardListMode.CHOOSE
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): CardListFragmentArgs {
            // The bundle's class loader is set before reading, so that a Parcelable value stored
            // under "mode" can be unmarshalled with this class's loader.
            bundle.classLoader = CardListFragmentArgs::class.java.classLoader
            val __mode : CardListMode?
            if (bundle.containsKey("mode")) {
                if (Parcelable::class.java.isAssignableFrom(CardListMode::class.java) || Serializable::class.java.isAssignableFrom(CardListMode::class.java)) {
                    __mode = bundle.get("mode") as CardListMode?
                } else {
                    throw UnsupportedOperationException(CardListMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key never falls back to the default; only a missing key does.
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                __mode = CardListMode.CHOOSE
            }
            return CardListFragmentArgs(__mode)
        }
    }

}
