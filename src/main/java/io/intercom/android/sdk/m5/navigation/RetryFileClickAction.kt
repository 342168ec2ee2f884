/*
 * Turns a retry request for one clicked file answer into a no-argument callback. The stored click
 * data must be a FileClickData, or the cast throws ClassCastException when the callback is
 * invoked.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import kotlin.jvm.functions.Function0

internal class RetryFileClickAction(
    private val viewModel: CreateTicketViewModel,
    private val answerClickData: AnswerClickData
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onRetryFileClicked(answerClickData as AnswerClickData.FileClickData)
    }
}
