/*
 * Carries a title, styled content text, type and size labels and a tree-view flag across Parcel
 * boundaries. writeToParcel and CREATOR must handle the fields in the same order.
 */
package content.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class ContentFormatterData(
        val title: String,
        val content: CharSequence,
        val typeText: String?,
        val sizeText: String,
        val isTreeViewAllowed: Boolean) : Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(title)
            // Goes through TextUtils so that spans on the CharSequence survive the trip.
            TextUtils.writeToParcel(content, out, flags)
            writeString(typeText)
            writeString(sizeText)
            // The flag travels as 1 or 0, and any nonzero value reads back as true.
            writeInt((if (isTreeViewAllowed) 1 else 0))
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ContentFormatterData> = object : Parcelable.Creator<ContentFormatterData> {

            // Reads the fields in write order; the !! calls throw if title or sizeText arrive
            // null.
            override fun createFromParcel(parcel: Parcel) = ContentFormatterData(
                    parcel.readString()!!,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<ContentFormatterData>(size)
        }
    }
}
