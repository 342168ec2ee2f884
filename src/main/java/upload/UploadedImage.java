package upload;

import com.google.gson.annotations.SerializedName;

/** Answer of {@code POST /api/v2/upload_image} on the Rx path: the stored picture's id and URL. */
public class UploadedImage {
    @SerializedName("id")
    private String id;

    @SerializedName("photo_url")
    private String image;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
