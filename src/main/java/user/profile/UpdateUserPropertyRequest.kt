package user.profile

import c8.c_2

/**
 * Every field defaults to null, so callers set only the properties they change.
 */
data class UpdateUserPropertyRequest(
        @c_2("email")
        val email: String? = null,
        @c_2("phone_number")
        val phoneNumber: String? = null,
        @c_2("name")
        val name: String? = null,
        @c_2("photo_url")
        var photoUrl: String? = null,
        @c_2("old_password")
        val oldpassword: String? =null,
        @c_2("password")
        val password: String? = null
)
