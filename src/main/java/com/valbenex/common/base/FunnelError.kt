/*
 * Carries an error message, code and optional job types for dialogs.
 */
package com.valbenex.common.base

data class FunnelError(
        val errorMessage: String,
        val errorCode: Int,
        val availableJobTypes: Array<out String>?
)
