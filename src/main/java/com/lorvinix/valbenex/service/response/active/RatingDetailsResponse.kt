/*
 * Carries a rating and feedback text that Gson fills from the keys named in SerializedName, and
 * moves between Android components as a Parcelable. writeToParcel and RatingDetailsCreator must
 * keep the same field order.
 */
package com.lorvinix.valbenex.service.response.active

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RatingDetailsResponse(
    @SerializedName("rating")
    var rating: Int?,
    @SerializedName("feedback")
    val feedback: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Writes 0 for a null rating, or 1 followed by the value; the creator reads this flag
        // first so it can rebuild null.
        if (rating == null) writeInt(0) else {
            writeInt(1)
            writeInt(rating!!)
        }
        writeString(feedback)
    }

    class RatingDetailsCreator : Parcelable.Creator<RatingDetailsResponse> {

        override fun createFromParcel(parcel: Parcel) = RatingDetailsResponse(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<RatingDetailsResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingDetailsResponse> = RatingDetailsCreator()
    }
}
