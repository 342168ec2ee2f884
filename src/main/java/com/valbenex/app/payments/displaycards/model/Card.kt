/*
 * A saved payment card as the cards API returns it, mapped from JSON through the Gson names and
 * passed between Android components as a Parcelable.
 */
package com.valbenex.app.payments.displaycards.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Card(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val cardName: String?,
    @SerializedName("exp_month")
    val expMonth: String,
    @SerializedName("exp_year")
    val expYear: String,
    @SerializedName("type_url")
    val cardTypeURL: String,
    @SerializedName("last4")
    val last4: String
) : Parcelable {

    /**
     * This is outside the constructor, so equals, hashCode, copy and the parcel all leave it out,
     * and a card read back from a parcel always has it false.
     */
    var default: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(cardName)
        dest.writeString(expMonth)
        dest.writeString(expYear)
        dest.writeString(cardTypeURL)
        dest.writeString(last4)
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        /**
         * Reads fields in the same order writeToParcel writes them; only cardName may be null, and
         * any other null field makes its !! throw.
         */
        override fun createFromParcel(parcel: Parcel): Card {
            return Card(
                id = parcel.readString()!!,
                cardName = parcel.readString(),
                expMonth = parcel.readString()!!,
                expYear = parcel.readString()!!,
                cardTypeURL = parcel.readString()!!,
                last4 = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

}
