/*
 * Gson-mapped branch record, with each value read from its snake_case JSON key as an integer.
 */
package trimming

import com.google.gson.annotations.SerializedName

class BranchData(
    @SerializedName("shape")
    val shape: Int,
    @SerializedName("count")
    val count: Int,
    @SerializedName("trim_length")
    val trimLength: Int,
    @SerializedName("height_of_branches")
    val heightOfBranches: Int

)
