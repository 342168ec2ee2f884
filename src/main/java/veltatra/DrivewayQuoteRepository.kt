/*
 * Declares the Gson request body for a driveway quote, inside a repository that receives a
 * MulchService by injection.
 */
package veltatra

import javax.inject.Inject
import com.google.gson.annotations.SerializedName
import com.valbenex.app.landscaping.veltatra.service.MulchService

class DrivewayQuoteRepository @Inject constructor(private val mulchService: MulchService) {

    /**
     * All fields are private, nullable and default to null, and Gson reads them through their
     * SerializedName keys. Renaming a Kotlin property leaves the JSON unchanged, but changing a
     * key changes it. Integer answers such as yardSize and crackDepth are passed through as given,
     * with no range check.
     */
    class DrivewayQuoteBody(
            @SerializedName("customer_id")private var customerId: String? = null,
            @SerializedName("address_id")private var addressId: String? = null,
            @SerializedName("veltatra_color")private var veltatraColor: String? = null,
            @SerializedName("yard_size")private var yardSize : Int? = null,
            @SerializedName("application_program_type")private var applicationProgramType : Int? = null,
            @SerializedName("road_condition")private var roadCondition : Int? = null,
            @SerializedName("drive_way_sealed_before")private var driveWaySealedBefore : Boolean? = null,
            @SerializedName("crack_depth")private var crackDepth : Int? = null,
            @SerializedName("wide_drive_way")private var wideDriveWay : Int? = null,
            @SerializedName("long_drive_way")private var longDriveWay : Int? = null,
            @SerializedName("drive_way_square_footage")private var driveWaySquareFootage : Float? = null,
            @SerializedName("job_type")private var jobType: String? = null
    )
}
