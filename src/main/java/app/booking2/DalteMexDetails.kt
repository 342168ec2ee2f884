/*
 * Gson-mapped lists of areas to wash and washing purposes; the setters are private, so outside
 * code can only read them.
 */
package app.booking2

import com.google.gson.annotations.SerializedName

class DalteMexDetails {

    @SerializedName("areas_to_be_power_washed")
    var areasToBePowerWashed: ArrayList<String>? = null
        private set

    @SerializedName("washing_purpose")
    var washingPurpose: ArrayList<String>? = null
        private set
}
