/*
 * Models an orderable add-on with an optional price, an optional maximum quantity and a locally
 * tracked order quantity, and parcels it field by field. createFromParcel reads the values in the
 * order writeToParcel writes them. GeneralAddonResponse calls both methods directly to nest these
 * records, so that class depends on this layout.
 */
package com.lorvinix.valbenex.service.response.active

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GeneralAddon(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("price")
    val price: Number?,
    @SerializedName("max_quantity")
    val maxOrderQuantity: Int?,
    var userOrderQuantity: Int = 1
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        // price is parcelled as a Serializable, so a null price comes back as null.
        parcel.writeSerializable(price)
        // A presence flag precedes the optional max quantity
        if (maxOrderQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxOrderQuantity)
        }
        // userOrderQuantity has no SerializedName name and defaults to 1. It is still parcelled, so a changed
        // quantity survives the round trip.
        parcel.writeInt(userOrderQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneralAddon> {
        override fun createFromParcel(parcel: Parcel): GeneralAddon {
            // The nullable maximum takes up either one int or two. A maximum of 5 is read as flag
            // 1 and then 5. A null maximum is read as flag 0, and the next int goes to
            // userOrderQuantity.
            return GeneralAddon(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Number?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GeneralAddon?> {
            return arrayOfNulls(size)
        }
    }
}
