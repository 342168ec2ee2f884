/*
 * Wraps a result with its status, data, optional message, error code and job types, and the
 * companion factories build one for each status.
 */
package com.valbenex.common.base

data class Resource<out T>(val status: Status, val data: T?, val message: String?, val errorCode: Int? = null, val jobTypes: List<String>? = null) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        /**
         * Success and loading leave message, errorCode and jobTypes null.
         */
        fun <T> success(data: T?): Resource<T> {
            return Resource(
                status = Status.SUCCESS,
                data = data,
                message = null
            )
        }

        /**
         * Only error sets errorCode and jobTypes; data defaults to null but can carry a partial
         * value.
         */
        fun <T> error(message: String, data: T? = null, errorCode: Int? = null, jobTypes: List<String>? = null): Resource<T> {
            return Resource(
                status = Status.ERROR,
                data = data,
                message = message,
                errorCode = errorCode,
                jobTypes = jobTypes
            )
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(
                status = Status.LOADING,
                data = data,
                message = null
            )
        }
    }
}
