package com.valbenex.common.base

import c8.c_2

/**
 * Every field is nullable and defaults to null, so callers must handle each one being absent.
 */
data class ApiError(
    @c_2("statusCode")
    val statusCode: Int? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("availableJobTypes")
    val availableJobTypes: List<String>? = null,
)
