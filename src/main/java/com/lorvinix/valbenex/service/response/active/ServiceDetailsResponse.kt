/*
 * Holds a titled group of ServiceDetailItemResponse entries, filled by Gson and made Parcelable.
 * The list is flattened into the same parcel as a null flag, a count, then each item's fields in
 * turn, which ServiceDetailsCreator reads back in that order.
 */
package com.lorvinix.valbenex.service.response.active

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceDetailsResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("values")
    val values: List<ServiceDetailItemResponse>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(title)
        // 0 marks a null list; 1 is followed by the size, so an empty list comes back as empty
        // rather than null.
        if (values == null) writeInt(0) else {
            writeInt(1)
            writeInt(values.size)
            for (v in values) {
                v.writeToParcel(out, flags)
            }
        }
    }

    class ServiceDetailsCreator : Parcelable.Creator<ServiceDetailsResponse> {

        override fun createFromParcel(parcel: Parcel): ServiceDetailsResponse {
            val title = parcel.readString()
            val values: MutableList<ServiceDetailItemResponse>? = if (parcel.readInt() == 0)
                null
            else {
                val size = parcel.readInt()
                val values: MutableList<ServiceDetailItemResponse> = ArrayList(size)
                // Reads exactly size items through the item creator, each consuming its two
                // strings; a wrong count would shift every later read.
                for (i in 0 until size) {
                    values.add(i, ServiceDetailItemResponse.CREATOR.createFromParcel(parcel))
                }
                values
            }
            return ServiceDetailsResponse(title, values)
        }

        override fun newArray(size: Int) = arrayOfNulls<ServiceDetailsResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceDetailsResponse> = ServiceDetailsCreator()
    }
}
