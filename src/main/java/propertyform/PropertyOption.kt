/*
 * Gson model of one selectable answer, with its id, option label and optional duration. Two
 * options are equal only when all three fields match, and hashCode combines the same three fields,
 * so equal options hash alike inside PropertyDetail's option list.
 */
package propertyform

import com.google.gson.annotations.SerializedName

class PropertyOption {

    @SerializedName("id")
    val id: Int = 0

    @SerializedName("option")
    val option: String = ""

    @SerializedName("duration")
    private val duration: String? = null

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is PropertyOption) return false

        if(this.id != other.id) return false
        if(this.option != other.option) return false
        if(this.duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from id, and a null duration adds 0.
        var result = id
        result = 31 * result + option!!.hashCode()
        result = 31 * result + (duration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PropertyOptions(id=$id, option=$option, duration=$duration)"
    }

}
