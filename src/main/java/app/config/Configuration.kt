/*
 * Gson-parsed app configuration, with helpers that supply defaults for missing or invalid values
 * and fill the invite template.
 */
package app.config

data class Configuration(
  @com.google.gson.annotations.SerializedName("custom_quote_declined_reasons")
  val customQuoteDeclineReasons: ArrayList<String?>,
  @com.google.gson.annotations.SerializedName("max_upload_photos_count")
  val photoCount: Int?,
  @com.google.gson.annotations.SerializedName("mowz_disclaimer_text")
  val mowzDisClaimerText: String,
  @com.google.gson.annotations.SerializedName("leavz_disclaimer_text")
  val leavzDisClaimerText: String,
  @com.google.gson.annotations.SerializedName("show_snow_depth_screen")
  val showSnowDepthScreen: Boolean?,
  @com.google.gson.annotations.SerializedName("app_update")
  val appUpdate: AppUpdateDetails?,
  @com.google.gson.annotations.SerializedName("invite_text")
  val inviteMessageText: String?
  ) {

    val appUpdateVersionCode: Int
    get() {
        // Missing update data yields 5517, which equals the isUpdateRequired threshold, so it
        // never requires an update.
        return appUpdate?.versionCode ?: 5517
    }

    fun getMaxUploadPhotosCount(): Int {
        val count = photoCount
        // Null or negative falls back to 2, while zero is kept: -1 gives 2, 0 gives 0.
        return if (count == null || count < 0) {
            2
        } else {
            count
        }
    }

    /**
     * Returns null when there is no invite text; placeholders match case-sensitively, and the
     * referral amount is always 10.
     */
    fun buildInviteMessage(refCode: String, link: String) = inviteMessageText?.replace("[code]", refCode, false)
      ?.replace("[link]", link, false)
      ?.replace("[referralAmount]", "10", false)

    fun isUpdateRequired(): Boolean {
        return appUpdateVersionCode > 5517
    }
}
