/*
 * Binds one clicked answer into a no-argument delete callback that calls the same view model
 * method as DeleteFileClickAction. It also casts to FileClickData when invoked.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import kotlin.jvm.functions.Function0

internal class DeleteFileSheetAction(
    private val viewModel: CreateTicketViewModel,
    private val answerClickData: AnswerClickData
) : Function0<Unit> {

    override fun invoke() {
        viewModel.onDeleteFileClicked(answerClickData as AnswerClickData.FileClickData)
    }
}
