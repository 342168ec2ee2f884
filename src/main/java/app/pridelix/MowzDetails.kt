/*
 * Holds the grass length, interval, recurring flag and additional services that Gson reads from
 * the serialized names, with value equality over all four fields.
 */
package app.pridelix

import com.google.gson.annotations.SerializedName

class MowzDetails(



    @SerializedName("grass_length")
    private var grassLength:Int? = null,

    @SerializedName("interval")
    private var interval:Int? = null,

    @SerializedName("recurring")
    private var recurring:Boolean? = null,

    @SerializedName("additional_services")
    private val additionalServices:HashSet<String>? =null

){


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MowzDetails) return false

        // Fields are compared with ==, so two nulls match and additionalServices compares set
        // contents.
        if (grassLength != other.grassLength) return false
        if (interval != other.interval) return false
        if (recurring != other.recurring) return false
        if (additionalServices != other.additionalServices) return false

        return true
    }

    /**
     * Combines the four field hashes by 31, with null counted as 0. For example, grassLength 3
     * with the rest null gives 3, 93, 2883, 89373.
     */
    override fun hashCode(): Int {
        var result = grassLength?.hashCode() ?: 0
        result = 31 * result + (interval?.hashCode() ?: 0)
        result = 31 * result + (recurring?.hashCode() ?: 0)
        result = 31 * result + (additionalServices?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MowzDetails(grassLength=$grassLength, interval=$interval, isRecurring=$recurring, additionalService=$additionalServices)"
    }


}
