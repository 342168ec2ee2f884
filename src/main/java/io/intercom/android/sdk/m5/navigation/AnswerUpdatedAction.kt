/*
 * Turns the view model's answer-updated notification into a no-argument function object that a
 * screen can keep as a callback.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import kotlin.jvm.functions.Function0

internal class AnswerUpdatedAction(
    private val viewModel: CreateTicketViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onAnswerUpdated()
    }
}
