/*
 * Describes one recurring job, filled by Gson and made Parcelable, and adds derived getters for
 * price text, job type and an hours label. writeToParcel and RecurringJobCreator must walk the
 * fields in the same order. Each nullable scalar, the price and the addon list get a 0/1 presence
 * flag first. The non-null address is written with no flag, and nested objects are written inline
 * through their own writeToParcel and CREATOR.
 */
package com.lorvinix.valbenex.service.response.recurring

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.lorvinix.valbenex.service.response.active.AddonResponse
import com.lorvinix.valbenex.service.response.active.AddressResponse
import com.lorvinix.valbenex.service.response.active.PriceResponse
import com.valbenex.common.base.JobType

@Keep
data class RecurringJobResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("jobName")
    val jobName: String,
    @SerializedName("jobType")
    private val type: String,
    @SerializedName("nextServiceEpochTime")
    val nextService: Long?,
    @SerializedName("jobNotes")
    val notes: String?,
    @SerializedName("hours")
    val hours: Int?,
    @SerializedName("basePrice")
    val basePrice: Double?,
    @SerializedName("recurringDuration")
    val recurringDuration: Int,
    @SerializedName("addressDetails")
    val address: AddressResponse,
    @SerializedName("price")
    private val price: PriceResponse?,
    @SerializedName("propertyImages")
    val propertyImages: List<String?>?,
    @SerializedName("addOnDetails")
    val addons: List<AddonResponse>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        // A nullable Boolean takes two ints: 0 for null, or else 1 followed by 1 or 0 for the
        // value.
        if (isActive == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isActive) 1 else 0)
        }
        writeString(jobName)
        writeString(type)
        if (nextService == null) writeInt(0) else {
            writeInt(1)
            writeLong(nextService)
        }
        writeString(notes)
        if (hours == null) writeInt(0) else {
            writeInt(1)
            writeInt(hours)
        }
        if (basePrice == null) writeInt(0) else {
            writeInt(1)
            writeDouble(basePrice)
        }
        writeInt(recurringDuration)
        // No presence flag is written here because address is non-null; the creator reads it
        // straight through AddressResponse.CREATOR.
        address.writeToParcel(out, flags)
        if (price == null) writeInt(0) else {
            writeInt(1)
            price.writeToParcel(out, flags)
        }
        // writeStringList records a null list itself, and createStringArrayList returns null for
        // it, so no extra flag is needed.
        writeStringList(propertyImages)
        if (addons == null) writeInt(0) else {
            writeInt(1)
            writeInt(addons.size)
            for (a in addons) {
                a.writeToParcel(out, flags)
            }
        }
    }

    val jobPrice: String?
        get() = price?.amount

    /**
     * Matches the raw type string against each JobType apiName; an unknown or differently cased
     * value yields JobType.UNDEFINED.
     */
    val jobType: JobType
        get() = JobType.values().find {
            it.apiName == type
        } ?: JobType.UNDEFINED

    /**
     * Null hours gives an empty string; 1 gives "1 hour" and 3 gives "3 hours", while 0 or
     * negative values also take the singular "hour".
     */
    val hoursLabel: String
        get() = if (hours == null) "" else "$hours ${if (hours > 1) "hours" else "hour"}"

    class RecurringJobCreator : Parcelable.Creator<RecurringJobResponse> {

        override fun createFromParcel(parcel: Parcel): RecurringJobResponse {
            // Reads must mirror writeToParcel exactly; a null id, jobName or type in the parcel
            // throws at these non-null assertions.
            val id = parcel.readString()!!
            val isActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val jobName = parcel.readString()!!
            val type = parcel.readString()!!
            val nextService = if (parcel.readInt() == 0) null else parcel.readLong()
            val notes = parcel.readString()
            val hours = if (parcel.readInt() == 0) null else parcel.readInt()
            val basePrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val duration = parcel.readInt()
            val address  = AddressResponse.CREATOR.createFromParcel(parcel)
            var price: PriceResponse? = null
            // A nonzero flag means a price object follows; otherwise price stays null and the next
            // read is the image list.
            if (parcel.readInt() != 0) {
                price = PriceResponse.CREATOR.createFromParcel(parcel)
            }
            val images: MutableList<String?>? = parcel.createStringArrayList()
            val addons: MutableList<AddonResponse>? = if (parcel.readInt() == 0)
                null
            else {
                // The addon count sets how many AddonResponse objects are read, and the list is
                // rebuilt in the order they were written.
                val size = parcel.readInt()
                val list: MutableList<AddonResponse> = ArrayList(size)
                for (i in 0 until size) {
                    list.add(i, AddonResponse.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return RecurringJobResponse(
                id, isActive, jobName, type, nextService, notes,
                hours, basePrice, duration, address, price, images, addons
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RecurringJobResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecurringJobResponse> = RecurringJobCreator()
    }
}
