/*
 * Holds the heading, description, image URL and add-on list of an add-on page as parsed by Gson,
 * and parcels them. The list is written inline as a presence flag, a count, then each
 * GeneralAddon's own fields with no per-item type header. createFromParcel rebuilds the list by
 * calling GeneralAddon.CREATOR once for each item.
 */
package com.lorvinix.valbenex.service.response.active

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GeneralAddonResponse(
    @SerializedName("page_heading")
    val pageHeading: String?,
    @SerializedName("page_description")
    val pageDescription: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("addons")
    val generalAddons: List<GeneralAddon>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageHeading)
        parcel.writeString(pageDescription)
        parcel.writeString(imageUrl)
        // A null list writes only 0, while an empty list writes 1 and then 0, so the reader
        // returns null for the first and an empty list for the second.
        if (generalAddons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(generalAddons.size)
            generalAddons.forEach { addon ->
                addon.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneralAddonResponse> {
        override fun createFromParcel(parcel: Parcel): GeneralAddonResponse {
            val pageHeading = parcel.readString()
            val pageDescription = parcel.readString()
            val imageUrl = parcel.readString()
            val generalAddons : ArrayList<GeneralAddon>? = if (parcel.readInt() == 0) {
                null
            } else {
                val addonCount = parcel.readInt()
                val addons = ArrayList<GeneralAddon>(addonCount)
                for (i in 0 until addonCount) {
                    // Each call consumes exactly one add-on record, so a list written as 1, 2,
                    // record, record reads back as two items.
                    val generalAddon = GeneralAddon.CREATOR.createFromParcel(parcel)
                    addons.add(generalAddon)
                }
                addons
            }

            return GeneralAddonResponse(
                pageHeading =  pageHeading,
                pageDescription = pageDescription,
                imageUrl = imageUrl,
                generalAddons = generalAddons
            )
        }

        override fun newArray(size: Int): Array<GeneralAddonResponse?> {
            return arrayOfNulls(size)
        }
    }
}
