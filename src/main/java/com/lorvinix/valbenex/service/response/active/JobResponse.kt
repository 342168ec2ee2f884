/*
 * Holds one job as Gson builds it from JSON through the SerializedName keys, and derives display
 * values from it: a completion time in milliseconds, an ETA formatted in the address's time zone,
 * a one-line status summary, and enum lookups for type and state. It also implements Parcelable by
 * hand. writeToParcel and CREATOR.createFromParcel must write and read the fields in exactly the
 * same order. Nested response objects are written and read through their own writeToParcel and
 * CREATOR.
 */
package com.lorvinix.valbenex.service.response.active

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.landingpage.JobStatus
import app.media2.DateFormatter
import com.google.gson.annotations.SerializedName
import com.valbenex.common.base.JobType

@Keep
data class JobResponse(
        @SerializedName("id")
        val id: String,
        @SerializedName("shortID")
        val shortID: String,
        @SerializedName("jobName")
        val jobName: String,
        @SerializedName("jobType")
        private val type: String,
        @SerializedName("jobState")
        val state: String,
        @SerializedName("scheduledDate")
        val scheduledDate: String?,
        @SerializedName("createdOn")
        val createdOn: String?,
        @SerializedName("jobNotes")
        val notes: String?,
        @SerializedName("epochTime")
        private val epochTime: Long?,
        @SerializedName("isActive")
        val isActive:Boolean?,
        @SerializedName("images")
        val images: List<String>?,
        @SerializedName("propertyImages")
        val propertyImages: List<String>?,
        @SerializedName("addOnDetails")
        val addons: List<AddonResponse>?,
        @SerializedName("price")
        private val price: PriceResponse?,
        @SerializedName("recurringDetails")
        val recurringDetails: RecurringDetailsResponse?,
        @SerializedName("serviceDetails")
        val serviceDetailsResponse: List<ServiceDetailsResponse>?,
        @SerializedName("ratingDetails")
        val ratingDetails: RatingDetailsResponse?,
        @SerializedName("eta")
        val eta: Long?,
        @SerializedName("customQuoteDetails")
        val customQuoteDetails: CustomQuoteDetailsResponse?,
        @SerializedName("addressDetails")
        val address: AddressResponse
): Parcelable {

    // epochTime is treated as seconds and scaled to milliseconds, so 1_000 becomes 1_000_000. A
    // null epochTime stays null.
    val completedEpoch: Long?
        get() = epochTime?.let { it * 1000 }

    // eta is scaled from seconds to milliseconds in the same way before formatting in
    // address.timeZone. A null eta gives null rather than a formatted string.
    val convertedETA: String?
        get() = eta?.let { DateFormatter.formatDateTime(it*1000, address.timeZone) }

    // Branches are checked in priority order: recurring jobs first, then custom quotes, then the
    // plain state and price line. Because these are vals, smart casts allow
    // recurringDetails.duration without !!.
    val jobInfo: String
        get() = if (recurringDetails != null) {
            // For example, state "scheduled", amount "40" and duration 7 give "Scheduled |
            // 40\nEvery 7 days". A null price or amount is printed by %s as "null".
            String.format("%s | %s\nEvery %s days",
                    state.replaceFirstChar { it.titlecase() }, price?.amount, recurringDetails.duration)
        } else if (customQuoteDetails != null) {
            // Custom quote jobs show only the quote status, without the state or the price.
            if (customQuoteDetails.isQuoteAvailable)
                "Quote Available"
            else
                "Quote Requested"
        } else {
            // For example, state "completed" with amount "25" gives "Completed | 25".
            String.format("%s | %s", state.replaceFirstChar { it.titlecase() }, price?.amount)
        }

    val jobPrice: String?
        get() = price?.amount

    fun isCustomQuoteAvailable(): Boolean {
        // Missing quote details count as no quote, so the result is false.
        return customQuoteDetails != null && customQuoteDetails.isQuoteAvailable
    }

    val jobType: JobType get() {
        // Compares the raw jobType string exactly, with case, against each apiName. Unknown values
        // fall back to UNDEFINED instead of throwing.
        return JobType.values().firstOrNull { it.apiName ==this.type } ?: JobType.UNDEFINED
    }

    // Maps the raw state string to its status, falling back to UNDEFINED
    fun getState() : JobStatus {
        // The comparison with label is exact and case-sensitive.
        return  JobStatus.values().firstOrNull { it.label==state } ?: JobStatus.UNDEFINED
    }

    fun showRatingOption() :Boolean {
        // A rating is offered only when rating details arrived but hold no rating yet. A job with
        // no rating details gets no option.
        return (ratingDetails!=null && ratingDetails.rating==null)
    }

    // Nullable values are preceded by a 0/1 presence flag
     override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so the nullable strings need no presence flag. On reading, the
        // first five strings are asserted non-null with !!.
        parcel.writeString(id)
        parcel.writeString(shortID)
        parcel.writeString(jobName)
        parcel.writeString(type)
        parcel.writeString(state)
        parcel.writeString(scheduledDate)
        parcel.writeString(createdOn)
        parcel.writeString(notes)
        if (epochTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(epochTime)
        }
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the presence flag, the Boolean is stored as the int 1 or 0, and the reader
            // turns it back with != 0.
            parcel.writeInt(if (isActive) 1 else 0)
        }
        // writeStringList records a null list so that createStringArrayList reads it back as null,
        // which is why these lists have no flag.
        parcel.writeStringList(images)
        parcel.writeStringList(propertyImages)
        if (addons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the elements so the reader knows how many AddonResponse
            // records to consume.
            parcel.writeInt(addons.size)
            addons.forEach { it.writeToParcel(parcel, flags) }
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (recurringDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recurringDetails.writeToParcel(parcel, flags)
        }
        if (serviceDetailsResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This follows the same size-then-elements layout as addons.
            parcel.writeInt(serviceDetailsResponse.size)
            serviceDetailsResponse.forEach { it.writeToParcel(parcel, flags) }
        }
        if (ratingDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ratingDetails.writeToParcel(parcel, flags)
        }
        if (eta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(eta)
        }
        if (customQuoteDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customQuoteDetails.writeToParcel(parcel, flags)
        }
        // address is non-null and is written last with no flag. It must stay last to match the
        // constructor's final argument in createFromParcel.
        address.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JobResponse> {
            override fun createFromParcel(parcel: Parcel): JobResponse {
                // Arguments are read in constructor order, which mirrors the write sequence. Each
                // flagged field reads its 0/1 int before deciding whether to read a value.
                return JobResponse(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readInt()!=0,
                        parcel.createStringArrayList(),
                        parcel.createStringArrayList(),
                        if (parcel.readInt() == 0) null else {
                            // The count follows the presence flag, and exactly that many
                            // AddonResponse records are read. A count of 0 gives an empty list,
                            // not null.
                            val count = parcel.readInt()
                            ArrayList<AddonResponse>(count).apply {
                                for (i in 0 until count) {
                                    add(AddonResponse.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        if (parcel.readInt() == 0) null else PriceResponse.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else RecurringDetailsResponse.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else {
                            val count = parcel.readInt()
                            ArrayList<ServiceDetailsResponse>(count).apply {
                                for (i in 0 until count) {
                                    add(ServiceDetailsResponse.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        if (parcel.readInt() == 0) null else RatingDetailsResponse.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else CustomQuoteDetailsResponse.CREATOR.createFromParcel(parcel),
                        AddressResponse.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<JobResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
