/*
 * Carries a recurring schedule's id, active flag and duration, filled by Gson and passed as a
 * Parcelable. The writer and RecurringDetailsCreator both use the order id, flag, duration.
 */
package com.lorvinix.valbenex.service.response.active

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecurringDetailsResponse(
    @SerializedName("recurringID")
    var id: String,
    @SerializedName("isRecurringActive")
    val isActive: Boolean,
    @SerializedName("recurringDuration")
    val duration: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        // True is stored as 1 and false as 0; the creator treats any nonzero int as true.
        writeInt(if (isActive) 1 else 0)
        writeInt(duration)
    }

    class RecurringDetailsCreator : Parcelable.Creator<RecurringDetailsResponse> {

        override fun createFromParcel(parcel: Parcel) = RecurringDetailsResponse(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<RecurringDetailsResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecurringDetailsResponse> = RecurringDetailsCreator()
    }
}
