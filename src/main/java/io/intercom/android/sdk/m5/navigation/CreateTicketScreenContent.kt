/*
 * Supplies the create-ticket screen as a composable function object. On each composition it reads
 * the current form state and builds the screen with new callback objects. These send close and
 * back events to the shared navigateUp helper, and send submit, answer-updated and answer-clicked
 * events to the view model.
 */
package io.intercom.android.sdk.m5.navigation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import io.intercom.android.sdk.tickets.create.ui.CreateTicketScreen
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2

internal class CreateTicketScreenContent(
    private val uiState: State<CreateTicketViewModel.CreateTicketFormUiState>,
    private val navController: NavHostController,
    private val rootActivity: ComponentActivity?,
    private val viewModel: CreateTicketViewModel,
    private val scope: CoroutineScope
) : Function2<Composer, Int, Unit> {
    /**
     * The composer and int parameters come from the Function2 shape of a composable lambda, and
     * the body does not read them.
     */
    @Composable
    override fun invoke(composer: Composer, int: Int) {
        // Reading uiState.value here recomposes the screen whenever the state changes; the first
        // and third callbacks both call navigateUp with the same controller and activity.
        CreateTicketScreen(
            uiState.value,
            NavigateUpAction(navController, rootActivity),
            CreateTicketAction(viewModel, scope),
            NavigateUpBackAction(navController, rootActivity),
            AnswerUpdatedAction(viewModel),
            AnswerClickedAction(viewModel)
        )
    }
}
