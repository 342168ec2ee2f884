package com.lorvinix.valbenex.service.response.active

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import c8.c_2

@Keep
data class AddressResponse(
    @c_2("id")
    val id: String,
    @c_2("timeZone")
    val timeZone: String?,
    @c_2("completeAddress")
    val completeAddress: String
) : Parcelable {

    /**
     * The write order must match the constructor argument order used in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(timeZone)
        parcel.writeString(completeAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressResponse> {
        /**
         * id and completeAddress are non-null properties, so their reads are asserted with !!.
         * Only timeZone may come back null.
         */
        override fun createFromParcel(parcel: Parcel): AddressResponse {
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
