/*
 * Models a job read from JSON through Gson's serialized names, and passes it between Android
 * components as a Parcelable. writeToParcel writes seventeen values in constructor order, and
 * JobCreator reads them back by position in that same order, so both lists must always change
 * together. @Keep stops code shrinking from stripping or renaming the class and its fields, which
 * Gson's reflection relies on.
 */
package com.valbenex.app.jobs.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Job(
        @SerializedName("address_string") val addressString: String,
        @SerializedName("short_id") val jobID: String,
        @SerializedName("scheduled_time") val scheduledTime: String?,
        @SerializedName("job_type") val jobType: String?,
        @SerializedName("price") val price: String,
        @SerializedName("address_id") val addressID: String,
        @SerializedName("areas_to_be_power_washed") val areasTobePowerWashed: String? = null,
        @SerializedName("washing_purpose") val washingPurpose: String? = null,
        @SerializedName("type_of_surface") val typeOfSurface: String? = null,
        @SerializedName("job_notes") val notes: String? = null,
        @SerializedName("quote_id") val quoateId: String? = null,
        @SerializedName("id") val longJobID: String = "",
        @SerializedName("property_images") val propertyImagees: ArrayList<String>?,
        @SerializedName("drivewaySqft") var driveWaySqft: String? = null,
        @SerializedName("type_of_project") var typeOfCustomProject: String? = null,
        @SerializedName("no_of_plants") val noOfPlants: String? = null,
        @SerializedName("type_of_plants") val typeOfPlants: String? = null
) : Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.addressString)
        out.writeString(this.jobID)
        out.writeString(this.scheduledTime)
        out.writeString(this.jobType)
        out.writeString(this.price)
        out.writeString(this.addressID)
        out.writeString(this.areasTobePowerWashed)
        out.writeString(this.washingPurpose)
        out.writeString(this.typeOfSurface)
        out.writeString(this.notes)
        out.writeString(this.quoateId)
        out.writeString(this.longJobID)
        // The list is written with a length prefix; a null list is written as a marker that makes
        // createStringArrayList return null on the read side.
        out.writeStringList(this.propertyImagees)
        out.writeString(this.driveWaySqft)
        out.writeString(this.typeOfCustomProject)
        out.writeString(this.noOfPlants)
        out.writeString(this.typeOfPlants)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Job> = JobCreator()
    }

    class JobCreator : Parcelable.Creator<Job> {
        override fun createFromParcel(parcel: Parcel): Job {
            // Arguments are positional, so the twelfth string read becomes longJobID; the !! reads
            // make a parcel with null for addressString, jobID, price, addressID or longJobID
            // throw NullPointerException.
            return Job(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for Android to fill when it
         * unparcels Job arrays.
         */
        override fun newArray(size: Int): Array<Job?> {
            return arrayOfNulls(size)
        }
    }

}
