package io.intercom.android.sdk.m5.navigation

import androidx.compose.material.ModalBottomSheetValue
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import kotlin.jvm.functions.Function1

// Reports a hidden sheet to the view model; every state change is allowed.
internal class SheetStateChangeAction(private val viewModel: CreateTicketViewModel) : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(sheetValue: ModalBottomSheetValue): Boolean {
        // Only a move to Hidden reports a dismissal. Expanding or half-expanding does not.
        if (sheetValue == ModalBottomSheetValue.Hidden) {
            viewModel.onBottomSheetDismissed()
        }
        return true
    }
}
