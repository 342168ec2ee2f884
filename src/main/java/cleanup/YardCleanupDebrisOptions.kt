package cleanup

import com.google.gson.annotations.SerializedName

/**
 * The yard clean-up debris weight choices, read from the remote config entry "yardCleanupDebrisOptions". The flows
 * read either the items (text, value and icon) or the options (title, image and id).
 */
data class YardCleanupDebrisOptions(
    @SerializedName("items")
    val items: List<Item>? = null,
    @SerializedName("options")
    val options: List<Option> = emptyList(),
    /** Page kind; "leavz" pages get the light/heavy help link. */
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("title")
    val title: String? = null
) {
  data class Item(
      @SerializedName("text")
      val text: String? = null,
      @SerializedName("value")
      val value: String? = null,
      @SerializedName("drawable")
      val drawable: String? = null
  )

  data class Option(
      @SerializedName("id")
      val id: String? = null,
      @SerializedName("title")
      val title: String? = null,
      @SerializedName("image_url")
      val imageUrl: String? = null
  )
}
