/*
 * Holds the app-update block of the Gson-parsed configuration; each field may be missing, so all
 * are nullable.
 */
package app.config

data class AppUpdateDetails(@com.google.gson.annotations.SerializedName("version_code") val versionCode: Int?,
                            @com.google.gson.annotations.SerializedName("description") val description: String?,
                            @com.google.gson.annotations.SerializedName("title") val title: String?)
