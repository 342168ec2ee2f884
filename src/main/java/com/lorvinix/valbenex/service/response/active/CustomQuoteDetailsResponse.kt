/*
 * Wraps one flag, parsed by Gson, that tells whether a custom quote is available, and parcels it
 * as a single int.
 */
package com.lorvinix.valbenex.service.response.active

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomQuoteDetailsResponse(
    @SerializedName("isQuoteAvailable")
    val isQuoteAvailable: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isQuoteAvailable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, so Parcel finds the static CREATOR field when it rebuilds
     * the object.
     */
    companion object CREATOR : Parcelable.Creator<CustomQuoteDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): CustomQuoteDetailsResponse {
            // The flag is written as 1 or 0, so reading any nonzero int restores true.
            return CustomQuoteDetailsResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CustomQuoteDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
