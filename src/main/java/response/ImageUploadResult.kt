package response

import com.google.gson.annotations.SerializedName

/** Answer of `POST /api/v2/upload_image`: where the uploaded picture is stored. */
data class ImageUploadResult(
    @SerializedName("photo_url")
    val photoUrl: String?
)
