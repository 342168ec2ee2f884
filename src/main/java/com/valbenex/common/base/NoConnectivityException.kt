/*
 * IOException subclass with a fixed message for lost connectivity.
 */
package com.valbenex.common.base

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = "Unable to connect to internet."
}
