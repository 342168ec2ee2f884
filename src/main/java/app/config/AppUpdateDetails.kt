package app.config

/**
 * Every field is nullable, and a missing version_code falls back in Configuration.
 */
data class AppUpdateDetails(@c8.c_2("version_code") val versionCode: Int?,
                            @c8.c_2("description") val description: String?,
                            @c8.c_2("title") val title: String?)
