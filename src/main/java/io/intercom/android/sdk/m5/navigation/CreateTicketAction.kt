/*
 * Turns ticket creation into a no-argument callback that hands the view model the coroutine scope
 * captured when the callback was built.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0

internal class CreateTicketAction(
    private val viewModel: CreateTicketViewModel,
    private val scope: CoroutineScope
) : Function0<Unit> {

    override fun invoke() {
        viewModel.createTicket(scope)
    }
}
