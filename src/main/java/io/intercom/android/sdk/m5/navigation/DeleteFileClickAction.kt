/*
 * Turns a delete-file request into a no-argument callback bound to one clicked answer. The stored
 * click data must be a FileClickData, or the cast throws ClassCastException when the callback is
 * invoked.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import kotlin.jvm.functions.Function0

internal class DeleteFileClickAction(
    private val viewModel: CreateTicketViewModel,
    private val answerClickData: AnswerClickData
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onDeleteFileClicked(answerClickData as AnswerClickData.FileClickData)
    }
}
