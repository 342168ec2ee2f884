/*
 * Models the outcome of a checkout summary; Success carries a job id and details.
 */
package com.lorvinix.valbenex.ui.order.checkoutsummary

sealed class CheckoutSummaryAction {
    class Success(val jobId: String, val details: String) : CheckoutSummaryAction()
}
