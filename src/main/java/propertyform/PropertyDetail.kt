/*
 * Gson model of one property question, with its field type, question text, selected option, option
 * list and item type. Fields that are missing from the JSON keep their defaults of null or 0.
 * equals, hashCode and toString use all five fields, including the two private ones, so two
 * instances are equal exactly when every field matches.
 */
package propertyform

import com.google.gson.annotations.SerializedName

class PropertyDetail {

    @SerializedName("field_type")
    val fieldType: String? = null

    @SerializedName("question")
    private val question: String? = null

    @SerializedName("selected_option")
    val selectedOption: String? = null

    @SerializedName("options")
    val options: ArrayList<PropertyOption>? = null

    @SerializedName("item_type")
    private val itemType: Int = 0

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is PropertyDetail) return false

        if(this.fieldType != other.fieldType) return false
        if(this.question != other.question) return false
        if(this.selectedOption != other.selectedOption) return false
        // The option lists are compared element by element through ArrayList equality, which
        // relies on PropertyOption.equals.
        if(this.options != other.options) return false
        if(this.itemType != other.itemType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fieldType?.hashCode() ?: 0
        result = 31 * result + (question?.hashCode() ?: 0)
        result = 31 * result + (selectedOption?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        // itemType is added to the hash as a plain Int, and each nullable field adds 0 when it is
        // null.
        result = 31 * result + itemType
        return result
    }

    override fun toString(): String {
        // The itemType value is printed under the label "type".
        return "PropertyDetail(fieldType=$fieldType, question=$question, selectedOption=$selectedOption, options=$options, type=$itemType)"
    }
}
