package app.di.factory

import c8.c_2

class ErrorResponse(
        @field:c_2("status_code")
        val statusCode: Int,
        @field:c_2("message")
        val message: String)
