/*
 * Builds the NavDirections used to navigate from the profile area: three actions with no
 * arguments, a card list action that carries a CardListMode, and a web view action that carries a
 * url and title. The class constructor and both data classes are private, so callers get
 * directions only through the companion factories. The navigation controller then reads actionId
 * and arguments from the returned object.
 */
package com.lorvinix.valbenex.ui.myprofile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorvinix.valbenex.ui.payment.CardListMode
import com.valbenex.app.R
import java.io.Serializable

class ProfileDirections private constructor(){
    companion object{
        fun toFirstDestination(): NavDirections = ActionOnlyNavDirections(R.id.toFirstDestination)
        fun toSecondDestination(): NavDirections = ActionOnlyNavDirections(R.id.toSecondDestination)
        fun toThirdDestination(): NavDirections = ActionOnlyNavDirections(R.id.toThirdDestination)

        /**
         * When no mode is passed, the card list opens in CardListMode.NORMAL.
         */
        fun toCardList(mode: CardListMode = CardListMode.NORMAL): NavDirections = 
            ToCardListDirections(mode)

        fun toWebView(
            url: String,
            title: String,
        ): NavDirections = ToWebViewDirections(url, title)
    }

    /**
     * As a data class, two instances with the same mode compare equal.
     */
    private data class ToCardListDirections(
        private val mode: CardListMode = CardListMode.NORMAL,
    ) : NavDirections {
        override val actionId: Int = R.id.toCardListFragment
        override val arguments: Bundle
            get() {
                // Each read of arguments builds a new Bundle from the stored mode.
                val result = Bundle()
                // The Parcelable check runs first, so a mode type that implements both interfaces
                // is stored as a Parcelable. If it implements neither, the bundle is returned with
                // no "mode" key.
                if (Parcelable::class.java.isAssignableFrom(CardListMode::class.java)) {
                    result.putParcelable("mode", this@ToCardListDirections.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CardListMode::class.java)) {
                    result.putSerializable("mode", this@ToCardListDirections.mode as Serializable)
                }
                return result
            }

        override fun toString(): String = "ToCardListFragment(mode=$mode)"
    }

    private data class ToWebViewDirections(
        private val url: String,
        private val title: String,
    ) : NavDirections {
        override val actionId: Int = R.id.toWebViewFragment
        override val arguments: Bundle
            get() {
                // The url and title go in unchanged under fixed keys, so an empty url is passed on
                // as it is.
                val result = Bundle()
                result.putString("url", this@ToWebViewDirections.url)
                result.putString("title", this@ToWebViewDirections.title)
                return result
            }

        override fun toString(): String = "ToWebViewFragment(url=$url, title=$title)"
    }
}
