/*
 * Handles system back presses in the ticket-creation flow: a visible bottom sheet is dismissed
 * first, and only when no sheet is visible does back navigate up.
 */
package io.intercom.android.sdk.m5.navigation

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * Passing true enables the callback from construction, so it intercepts back presses for as long
 * as it is registered.
 */
class CreateTicketBackCallback internal constructor(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val rootActivity: ComponentActivity?
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (sheetState.isVisible) {
            dismissSheet(scope, sheetState)
        } else {
            navigateUp(navController, rootActivity)
        }
    }
}
