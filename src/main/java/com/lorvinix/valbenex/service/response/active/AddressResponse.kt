/*
 * Carries an address record parsed by Gson and parcels its three strings (id, time zone and full
 * address) in declaration order, and createFromParcel reads them back in that same order.
 */
package com.lorvinix.valbenex.service.response.active

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("timeZone")
    val timeZone: String?,
    @SerializedName("completeAddress")
    val completeAddress: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(timeZone)
        parcel.writeString(completeAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressResponse> {
        override fun createFromParcel(parcel: Parcel): AddressResponse {
            // id and completeAddress are non-null constructor parameters, so their reads are
            // asserted with !!, while timeZone may come back null.
            return AddressResponse(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
