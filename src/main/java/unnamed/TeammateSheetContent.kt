/*
 * Lays out the teammate sheet as a left-aligned column, with the team presence block at full width
 * first. An expectations line follows only when a title is given, with 16 dp between the two.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.m5.components.TemporaryExpectationsComponent
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import io.intercom.android.sdk.m5.conversation.ui.components.ExpandedTeamPresenceLayout

@Composable
fun TeammateSheetContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    teamPresenceUiState: TeamPresenceUiState,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Takes a fresh full-width Modifier, because the caller's modifier applies only to the
        // Column.
        ExpandedTeamPresenceLayout(
            teamPresenceUiState,
            Modifier.fillMaxWidth(),
        )
        title?.let {
            TemporaryExpectationsComponent(title)
        }
    }
}
