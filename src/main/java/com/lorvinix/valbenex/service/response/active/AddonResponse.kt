/*
 * Holds one add-on entry parsed by Gson from JSON and passes it between Android components as a
 * Parcelable. writeToParcel emits id, active flag, price, description and name in a fixed order,
 * and CREATOR.createFromParcel reads them back in exactly that order, so the two must change
 * together.
 */
package com.lorvinix.valbenex.service.response.active

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddonResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("isActive")
    var isAdded: Boolean,
    @SerializedName("price")
    var price: Number?,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("name")
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            // isAdded comes from the JSON key isActive and is stored as 1 or 0, so the reader
            // treats any nonzero int as true.
            writeInt(if (isAdded) 1 else 0)
            writeSerializable(price)
            writeString(description)
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddonResponse> {
        override fun createFromParcel(parcel: Parcel): AddonResponse {
            return AddonResponse(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Number?,
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddonResponse?> {
            return arrayOfNulls(size)
        }
    }
}
