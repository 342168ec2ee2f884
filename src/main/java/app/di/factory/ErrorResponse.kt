/*
 * Gson model for error bodies, mapping the status_code and message fields.
 */
package app.di.factory

import com.google.gson.annotations.SerializedName

class ErrorResponse(
        @field:SerializedName("status_code")
        val statusCode: Int,
        @field:SerializedName("message")
        val message: String)
