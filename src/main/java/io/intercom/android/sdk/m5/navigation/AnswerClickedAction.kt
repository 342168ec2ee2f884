/*
 * Wraps the create-ticket view model as a one-argument function object, so that a click on an
 * answer is passed to the view model with its click data unchanged.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import kotlin.jvm.functions.Function1

internal class AnswerClickedAction(
    private val viewModel: CreateTicketViewModel
) : Function1<AnswerClickData, Unit> {

    override fun invoke(it: AnswerClickData) {
        viewModel.onAnswerClicked(it)
    }
}
