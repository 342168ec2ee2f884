/*
 * Holds a name and value pair, filled by Gson and made Parcelable. Both strings may be null and
 * are written as name then value, which the creator reads back in the same order.
 * ServiceDetailsResponse writes these items inline in its own parcel.
 */
package com.lorvinix.valbenex.service.response.active

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceDetailItemResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("value")
    val value: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(value)
    }

    class ServiceDetailItemCreator : Parcelable.Creator<ServiceDetailItemResponse> {

        override fun createFromParcel(parcel: Parcel) = ServiceDetailItemResponse(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ServiceDetailItemResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceDetailItemResponse> = ServiceDetailItemCreator()
    }
}
