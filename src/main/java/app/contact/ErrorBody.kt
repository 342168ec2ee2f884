package app.contact

import c8.c_2

class ErrorBody {

    @c_2("message")
    private var message: String? = null

    /**
     * Null unless the field is filled from outside; nothing in this class assigns it.
     */
    fun getMessage(): String? {
        return message
    }
}
