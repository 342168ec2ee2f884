/*
 * Passes a bottom sheet's dismiss event to the view model as a no-argument callback and does
 * nothing else.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import kotlin.jvm.functions.Function0

internal class DismissBottomSheetAction(private val viewModel: CreateTicketViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onBottomSheetDismissed()
    }
}
