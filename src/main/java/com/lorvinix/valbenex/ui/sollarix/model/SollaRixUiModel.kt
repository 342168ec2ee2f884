/*
 * A job summary passed between screens as a Parcelable. It is written and read by hand, field by
 * field, in one fixed order. getJobTypeEnum maps the raw jobType string to a JobType value.
 */
package com.lorvinix.valbenex.ui.sollarix.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.valbenex.common.base.JobType

@Keep
data class SollaRixUiModel(
    val address: String,
    val completedTime: Long,
    val jobType: String,
    val id: String,
    val photosList: List<String>
) : Parcelable {

    /**
     * Scans JobType values in declaration order and returns the first one whose apiName equals
     * jobType. If none match, for example for an unknown string, it returns UNDEFINED.
     */
    fun getJobTypeEnum(): JobType {
        for (typeEnum in JobType.values()) {
            if (typeEnum.apiName == jobType) {
                return typeEnum
            }
        }
        return JobType.UNDEFINED
    }

    /**
     * This write order must match the read order in createFromParcel. Reordering one without the
     * other misreads the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeLong(completedTime)
        parcel.writeString(jobType)
        parcel.writeString(id)
        parcel.writeStringList(photosList)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SollaRixUiModel> {
            // The non-null assertions throw if the parcel holds a null string or list at that
            // position.
            override fun createFromParcel(parcel: Parcel): SollaRixUiModel =
                SollaRixUiModel(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )

            override fun newArray(size: Int): Array<SollaRixUiModel?> = arrayOfNulls(size)
        }
    }
}
